/*
 * Empty class with no members or behaviour.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

class Placeholder
{

}
