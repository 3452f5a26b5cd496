/*
 * Derives palace labels from stem and branch characters by index arithmetic on fixed strings. Each
 * method turns its arguments into positions in STEMS or BRANCHES through indexIn, works modulo 10,
 * 12 or 5, and then indexes a table. Any argument that is not exactly one listed character yields
 * null or "". shiShen also reads BirthInfo.dayPillar, so that field must be set first.
 */
package paipan.bazi.core.common.calc;

import paipan.bazi.core.common.birth.BirthInfo;

/**
 * The twelve-palace rules: each palace's stem, its name counted from the life palace, its year god
 * counted from the birth year, and the ten god of a stem or branch against the day master.
 */
public class GanZhiCalc {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    public static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    /** The main hidden stem of each branch, 子 to 亥. */
    private static final String MAIN_HIDDEN_STEMS = "癸己甲乙戊丙丁己庚辛戊壬";
    /** Counted backwards from the life palace's branch. */
    private static final String[] GONG_NAMES = {"命宫", "兄弟", "夫妻", "子女", "财帛", "疾厄",
            "迁移", "交友", "官禄", "田宅", "福德", "父母"};
    /** Counted forwards from the birth year's branch. */
    private static final String[] YEAR_GODS = {"太岁", "太阳", "丧门", "太阴", "官符", "死符",
            "岁破", "龙德", "白虎", "福德", "吊客", "病符"};
    /** By relation to the day master: same, produced by it, controlled by it, controlling it, producing it. */
    private static final String[][] SHI_SHEN = {{"比肩", "劫财"}, {"食神", "伤官"}, {"偏财", "正财"},
            {"七杀", "正官"}, {"偏印", "正印"}};

    /** The position of a single character in the given list, or -1. */
    private static int indexIn(String list, String one) {
        // The length check stops indexOf from matching a longer string such as 寅卯 at the position
        // of its first character.
        return one == null || one.length() != 1 ? -1 : list.indexOf(one);
    }

    /**
     * The palace's stem and branch. The stem of 寅 follows from the year stem (甲己 丙, 乙庚 戊,
     * 丙辛 庚, 丁壬 壬, 戊癸 甲) and the stems run on through 卯 辰 … 子 丑. null when either is unknown.
     */
    public static String ganZhiOf(String yearStem, String branch) {
        int gan = indexIn(STEMS, yearStem);
        int zhi = indexIn(BRANCHES, branch);
        if (gan < 0 || zhi < 0) {
            return null;
        }
        // This is the stem of 寅. The year stems 甲 (0) and 己 (5) give 2, which is 丙, and 庚 (6)
        // gives 6 % 5 * 2 + 2 = 4, which is 戊.
        int yinStem = (gan % 5) * 2 + 2;
        // (zhi + 10) % 12 is the distance after 寅, so 寅 is 0 and 子 is 10. For 庚 and 子 the stem is
        // (4 + 10) % 10 = 4, giving 戊子.
        return STEMS.charAt((yinStem + (zhi + 10) % 12) % 10) + branch;
    }

    /** The palace name of the branch, counted backwards from the life palace's branch, or "". */
    public static String gongName(String mingBranch, String branch) {
        int ming = indexIn(BRANCHES, mingBranch);
        int zhi = indexIn(BRANCHES, branch);
        // Adding 12 keeps the difference non-negative. With life palace 寅 (2), 子 (0) gives 2,
        // which is 夫妻, and 卯 (3) gives 11, which is 父母.
        return ming < 0 || zhi < 0 ? "" : GONG_NAMES[(ming - zhi + 12) % 12];
    }

    /** The year god of the branch, counted forwards from the birth year's branch, or "". */
    public static String gongNote(String yearBranch, String branch) {
        int year = indexIn(BRANCHES, yearBranch);
        int zhi = indexIn(BRANCHES, branch);
        // This counts the other way round. Year 午 (6) and 子 (0) give (0 - 6 + 12) % 12 = 6, which
        // is 岁破.
        return year < 0 || zhi < 0 ? "" : YEAR_GODS[(zhi - year + 12) % 12];
    }

    /**
     * The ten god against the day master (the stem of BirthInfo.dayPillar). Mode 1 names the stem
     * gan, mode 2 the main hidden stem of the branch zhi. "" for anything unknown.
     */
    public String shiShen(String zhi, String gan, int mode) {
        int target = -1;
        if (mode == 1) {
            target = indexIn(STEMS, gan);
        } else if (mode == 2) {
            int z = indexIn(BRANCHES, zhi);
            // Mode 2 names the branch's main hidden stem, so 午 counts as 丁. Any mode other than 1
            // or 2 leaves target at -1 and returns "".
            target = z < 0 ? -1 : STEMS.indexOf(MAIN_HIDDEN_STEMS.charAt(z));
        }
        // The day master is read on every call, and dayPillar must be non-null and non-empty for
        // substring.
        int day = indexIn(STEMS, BirthInfo.dayPillar.substring(0, 1));
        if (target < 0 || day < 0) {
            return "";
        }
        // target / 2 and day / 2 are element groups, and their difference mod 5 picks the row. For
        // day 丙 (group 1) against 甲 (group 0), the row is (0 - 1 + 5) % 5 = 4, the producing one.
        int relation = (target / 2 - day / 2 + 5) % 5;
        // Equal parity picks the first name, so 甲 and 丙, both even, give 偏印.
        return SHI_SHEN[relation][target % 2 == day % 2 ? 0 : 1];
    }
}
