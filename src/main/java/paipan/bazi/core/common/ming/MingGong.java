package paipan.bazi.core.common.ming;

/**
 * The life palace (命宫) of the chart being shown, filled with the birth record.
 */
public class MingGong {
    /** The life palace's stem and branch, such as 戊寅. */
    public static String mingGanZhi;
}
