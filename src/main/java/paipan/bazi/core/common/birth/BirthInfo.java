/*
 * Keeps one chart's birth record in static fields, so every screen reads the same single copy and
 * a new chart overwrites the last one. Nothing here sets or checks the values.
 */
package paipan.bazi.core.common.birth;

/**
 * The birth record of the chart being shown. The screen that takes the birth data fills it before
 * it opens a chart screen.
 */
public class BirthInfo {
    /**
     * ShiErGongViewTest shows that hourUnknown and leapMonth change the wording of the printed
     * birth lines.
     */
    public static boolean hourUnknown;
    public static boolean summerTimeCorrected;
    public static boolean leapMonth;

    public static int solarYear;
    public static int solarMonth;
    public static int solarDay;
    public static int solarHour;
    public static int solarMinute;
    public static int lunarYear;
    /** 1 is 乾 (male); any other value is 坤. */
    public static int gender;

    /** Lunar month and day in words, such as 五 and 初八. */
    public static String lunarMonth;
    public static String lunarDay;

    /** The four pillars, each stem then branch, such as 庚午. */
    public static String yearPillar;
    public static String monthPillar;
    public static String dayPillar;
    public static String hourPillar;
}
