/*
 * Holds three strings that a parser fills through the setters. The tag constants name the XML
 * elements of the feed: the root, each item, and one element per field. Serializable lets lists of
 * items travel as intent extras.
 */
package com.dralavia.feed;

import java.io.Serializable;

/**
 * One entry of the feed: its name is its id, its value the link that a tap opens, and its extra
 * the URL of its icon.
 */
public class FeedItem implements Serializable
{
    /**
     * These must match the element names in the feed document, for example
     * <datamart><item><name>…</name><value>…</value><extra>…</extra></item></datamart>.
     */
    public static final String ROOT_TAG = "datamart";
    public static final String ITEM_TAG = "item";
    public static final String NAME_TAG = "name";
    public static final String VALUE_TAG = "value";
    public static final String EXTRA_TAG = "extra";

    /**
     * Each field stays null until its setter is called.
     */
    private String name;
    private String value;
    private String extra;

    public void setName(String pName)
    {
        name = pName;
    }

    public void setValue(String pValue)
    {
        value = pValue;
    }

    public void setExtra(String pExtra)
    {
        extra = pExtra;
    }

    public String getId()
    {
        return name;
    }

    public String getLink()
    {
        return value;
    }

    public String getIconUrl()
    {
        return extra;
    }
}
