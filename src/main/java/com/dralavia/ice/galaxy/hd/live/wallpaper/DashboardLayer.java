/*
 * Draws a clock-and-battery panel. loadTextures fills one shared atlas from asset images. layout
 * builds the clock face, three hands, compass, sidebars, two battery readouts and two gauges.
 * setValues and update then push numbers into these. Hand angles come from the current local time
 * on each update, and level and temperature are clamped to 0..99 before being split into a gauge
 * step and two digits. loadTextures must run before layout, and layout must run before update,
 * setPosition or getScene are useful; setValues and setCompassRotation null-check and can be
 * called earlier.
 */
package com.dralavia.ice.galaxy.hd.live.wallpaper;

import java.util.Calendar;

import org.andengine.c.c_2;
import org.andengine.c.d.a_2;

public class DashboardLayer
{
	/**
	 * Digit objects for the two-digit readouts. They stay null until layout, and setValues checks
	 * for that.
	 */
	private a_2 levelTensDigit;
    private a_2 levelOnesDigit;
    private a_2 tempTensDigit;
    private a_2 tempOnesDigit;
    
	private WallpaperService service;

    public DashboardLayer(WallpaperService pService)
    {
        service = pService;
    }
	/**
	 * Degrees per unit for each hand: 6 × 60 seconds or minutes and 30 × 12 hours each make 360.
	 * These fields are public, static and mutable, so a change alters the hands of every instance.
	 */
	public static float secondDegrees = 6;
	public static float minuteDegrees = 6;
	public static float hourDegrees = 30;

	/**
	 * Null until layout runs. getScene returns it as it is, and setPosition dereferences it.
	 */
	private c_2 dashboardScene;

	/**
	 * A single 1024 by 2048 atlas that every region load in loadTextures targets.
	 */
	private org.andengine.opengl.c.a.a.c dashboardTexture;

	private org.andengine.opengl.c.c.d clockTexture;
	private org.andengine.c.d.e clockSprite;

    private org.andengine.opengl.c.c.d hourHandTexture;
	private org.andengine.c.d.e hourHandSprite;

	private org.andengine.opengl.c.c.d minuteHandTexture;
	private org.andengine.c.d.e minuteHandSprite;

	private org.andengine.opengl.c.c.d secondHandTexture;
	private org.andengine.c.d.e secondHandSprite;

	private org.andengine.opengl.c.c.d compassTexture;
	private org.andengine.c.d.e compassSprite;

	private org.andengine.opengl.c.c.d sidebarsTexture;
    private org.andengine.c.d.e sidebarsSprite;

	private org.andengine.opengl.c.c.d batteryLevelTexture;
	private org.andengine.c.d.e batteryLevelSprite;

    private org.andengine.opengl.c.c.d batteryTempTexture;
    private org.andengine.c.d.e batteryTempSprite;

    /**
     * Unlike the plain regions, digitsTexture and scaleTexture come from the five-argument loader
     * (10, 1 and 11, 1) and feed the a_2 digit and gauge objects.
     */
    private org.andengine.opengl.c.c.f digitsTexture;

	// Splits a value into its tens digit and ones digit
	public static int[] splitDigits(int value, int places)
    {
		// Tracing value 57 with places 100: r = 57, tens = 57 / 10 = 5, ones = 57 % 10 = 7, giving
		// {5, 7}. result[0] divides value, not r, so 123 gives {12, 3}; setValues clamps to 0..99
		// before calling.
		int[] result = new int[2];
		int r = value % places;
		result[0] = value / 10;
		result[1] = r % 10;
		return result;
	}
    private org.andengine.opengl.c.c.f scaleTexture;
    private a_2 levelGauge;
    private a_2 tempGauge;

	private void updateHands()
    {
		// Calendar.HOUR is the 12-hour field, 0..11. At 3:30:15 the second angle is 15 × 6 = 90
		// and the minute angle is 30 × 6 + 0.1 × 15 = 181.5. The hour angle is 3 × 30 + 30 × 0.5 +
		// 15 × 30 / 3600 = 105.125, so the minute and hour hands move between marks.
		Calendar c = Calendar.getInstance();
		int seconds = c.get(Calendar.SECOND);
		int minutes = c.get(Calendar.MINUTE);
		int hours = c.get(Calendar.HOUR);
		
		secondHandSprite.c(seconds * secondDegrees);
		minuteHandSprite.c(minutes * minuteDegrees + minuteDegrees / 60f * seconds);
		hourHandSprite.c(hours * hourDegrees + minutes * (hourDegrees / 60f) + seconds * (hourDegrees / 60f / 60f));
	}

	public void loadTextures()
	{
		// The atlas is built first because each of the ten region loads below names it; a() and
		// f() follow only after all regions are added.
		this.dashboardTexture = new org.andengine.opengl.c.a.a.c(service.getTextureManager(), 1024, 2048, org.andengine.opengl.c.f.b);

        this.clockTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/clock.png");
        this.hourHandTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/hour_hand.png");
		this.minuteHandTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/minute_hand.png");
		this.secondHandTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/second_hand.png");
		this.compassTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/compass.png");
		this.sidebarsTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/sidebars.png");

        this.batteryLevelTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/battery_lvl.png");
        this.batteryTempTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/battery_tmp.png");

        this.digitsTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/digits.png", 10, 1);
        this.scaleTexture = org.andengine.opengl.c.a.a.b.a(dashboardTexture, service, "dashboard/scale.png", 11, 1);

        // A failure of type f from a() is only printed, and f() on the atlas still runs.
        try
		{
			this.dashboardTexture.a(new org.andengine.opengl.c.a.b.a.a(0, 1, 1));
		}
		catch (final org.andengine.opengl.c.a.b.a.f e)
		{
			e.printStackTrace();
		}
		this.dashboardTexture.f();
	}
	public void setCompassRotation(float pAngle)
	{
		// Does nothing until layout has created compassSprite. The angle is passed through
		// unchanged, with no wrapping.
		if (compassSprite != null)
		{
	        compassSprite.c(pAngle);
		}
	}

	public void layout(float pX, float pY)
	{
        // w and h are halves of the clock region's b() and c(). Subtracting them from pX, pY gives
        // the scene's start point. setPosition does the same subtraction, so the two must change
        // together.
        final float w = clockTexture.b() / 2f;
        final float h = clockTexture.c() / 2f;

        this.dashboardScene = new org.andengine.c.a_2(
                pX - w,
                pY - h);

        clockSprite = new org.andengine.c.d.e(0, 0, clockTexture, service.getVertexBufferObjectManager());

        // All hands share the hour hand's offset
        final float handX = w - hourHandTexture.b() / 2f;
        final float handY = h - hourHandTexture.c() / 2f;

        // All three hands take handX and handY from the hour hand region, so a minute or second
        // hand image of another size is offset by the hour hand's values, not its own.
        hourHandSprite = new org.andengine.c.d.e(
                handX,
                handY,
                hourHandTexture,
                service.getVertexBufferObjectManager());
        clockSprite.b(hourHandSprite);

        minuteHandSprite = new org.andengine.c.d.e(
                handX,
                handY,
                minuteHandTexture,
                service.getVertexBufferObjectManager());
        clockSprite.b(minuteHandSprite);

        secondHandSprite = new org.andengine.c.d.e(
                handX,
                handY,
                secondHandTexture,
                service.getVertexBufferObjectManager());
        clockSprite.b(secondHandSprite);

        dashboardScene.b(clockSprite);

        // The compass and sidebars are each offset from w, h by half of their own region sizes,
        // unlike the hands.
        compassSprite = new org.andengine.c.d.e(
                w - compassTexture.b() / 2f,
                h - compassTexture.c() / 2f,
                compassTexture,
                service.getVertexBufferObjectManager());
        dashboardScene.b(compassSprite);

        sidebarsSprite = new org.andengine.c.d.e(
                w - sidebarsTexture.b() / 2f,
                h - sidebarsTexture.c() / 2f,
                sidebarsTexture,
                service.getVertexBufferObjectManager());
        dashboardScene.b(sidebarsSprite);

        // The battery readouts, their digits and the gauges use fixed coordinates rather than
        // values derived from region sizes, so new images may need these numbers changed.
        batteryLevelSprite = new org.andengine.c.d.e(
                65f,
                411f,
                batteryLevelTexture,
                service.getVertexBufferObjectManager());
        levelTensDigit = new a_2(
                7f,
                26f,
                digitsTexture,
                service.getVertexBufferObjectManager());
        batteryLevelSprite.b(levelTensDigit);
        levelOnesDigit = new a_2(
                23f,
                26f,
                digitsTexture,
                service.getVertexBufferObjectManager());
        batteryLevelSprite.b(levelOnesDigit);
        dashboardScene.b(batteryLevelSprite);
        
        batteryTempSprite = new org.andengine.c.d.e(
                321f,
                411f,
                batteryTempTexture,
                service.getVertexBufferObjectManager());
        tempTensDigit = new a_2(
                21f,
                26f,
                digitsTexture,
                service.getVertexBufferObjectManager());
        batteryTempSprite.b(tempTensDigit);
        tempOnesDigit = new a_2(
                38f,
                26f,
                digitsTexture,
                service.getVertexBufferObjectManager());
        batteryTempSprite.b(tempOnesDigit);
        dashboardScene.b(batteryTempSprite);

        // The x value is 10 + 24 = 34. Apart from position, the two gauges differ only in the
        // b(true) call on levelGauge.
        levelGauge = new a_2(
                10f + 24f,
                103f,
                scaleTexture,
                service.getVertexBufferObjectManager());
        levelGauge.b(true);
        dashboardScene.b(levelGauge);

        tempGauge = new a_2(
                397f,
                103f,
                scaleTexture,
                service.getVertexBufferObjectManager());
        dashboardScene.b(tempGauge);
	}
	public void setValues(int pLevel, float pTemperature)
	{
		// Both inputs are clamped to 0..99. Level 120 becomes 99, giving gauge step 99 / 10 = 9
		// and digits {9, 9}. Temperature 36.6 gives gauge step (int) 3.66 = 3 and digits {3, 6}. A
		// value of -5 becomes 0.
		float temp = pTemperature < 0 ? 0 : pTemperature;
		temp = temp > 99 ? 99 : temp;
		int amount = pLevel < 0 ? 0 : pLevel;
		amount = amount > 99 ? 99 : amount;

        int levelGaugeValue = amount / 10;
        // The null checks let callers push values before layout. Nothing is stored in fields, so
        // values sent that early are not shown until the next call.
        if (levelGauge != null)
        {
            levelGauge.a(levelGaugeValue);
        }
        
        int tempGaugeValue = (int) (temp / 10);
        if (tempGauge != null)
        {
            tempGauge.a(tempGaugeValue);
        }
		
		// The temperature is truncated to int before splitting, so 36.9 shows 3 and 6.
		int[] digits = DashboardLayer.splitDigits((int) temp, 100);
        if (tempTensDigit != null && tempOnesDigit != null)
        {
        	tempTensDigit.a(digits[0]);
        	tempOnesDigit.a(digits[1]);
        }
		digits = DashboardLayer.splitDigits(amount, 100);
        if (levelTensDigit != null && levelOnesDigit != null)
        {
        	levelTensDigit.a(digits[0]);
        	levelOnesDigit.a(digits[1]);
        }
	}
	public c_2 getScene()
	{
		return dashboardScene;
	}
	public void setPosition(float pX, float pY)
	{
		// Repeats the offset used in layout. Calling this before layout throws
		// NullPointerException, because dashboardScene is still null.
		dashboardScene.a_(
                pX - clockTexture.b() / 2f,
                pY - clockTexture.c() / 2f);
	}
    /**
     * Called once in onCreateScene after layout, then on every onUpdateScene; each call reads the
     * clock again.
     */
    public void update()
    {
        updateHands();
    }
}
