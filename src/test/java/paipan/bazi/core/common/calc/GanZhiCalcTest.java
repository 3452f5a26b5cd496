/*
 * Checks each GanZhiCalc rule on a few inputs that cover wrap-around in the modulo arithmetic and
 * the rejection of anything that is not one listed character. There is no Robolectric runner
 * because none is needed here. shiShen reads BirthInfo.dayPillar, which the test sets itself.
 */
package paipan.bazi.core.common.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import paipan.bazi.core.common.birth.BirthInfo;

public class GanZhiCalcTest {

    @Test
    public void ganZhiOfStartsAtYinFromTheYearStem() {
        assertEquals("丙寅", GanZhiCalc.ganZhiOf("甲", "寅"));
        assertEquals("己巳", GanZhiCalc.ganZhiOf("甲", "巳"));
        // 丑 is the last branch counted from 寅, so the stem is (2 + 11) % 10 = 3, which is 丁.
        assertEquals("丁丑", GanZhiCalc.ganZhiOf("甲", "丑"));
        assertEquals("戊寅", GanZhiCalc.ganZhiOf("庚", "寅"));
        assertEquals("戊子", GanZhiCalc.ganZhiOf("庚", "子"));
        // 癸 gives 9 % 5 * 2 + 2 = 10, and the final % 10 wraps that to 甲.
        assertEquals("甲寅", GanZhiCalc.ganZhiOf("癸", "寅"));
        assertNull(GanZhiCalc.ganZhiOf("", "寅"));
        assertNull(GanZhiCalc.ganZhiOf("甲", "寅卯"));
    }

    @Test
    public void gongNameCountsBackwardsFromTheLifePalace() {
        assertEquals("命宫", GanZhiCalc.gongName("寅", "寅"));
        assertEquals("兄弟", GanZhiCalc.gongName("寅", "丑"));
        // 子 comes before 寅, so the count wraps: (2 - 0 + 12) % 12 = 2.
        assertEquals("夫妻", GanZhiCalc.gongName("寅", "子"));
        assertEquals("父母", GanZhiCalc.gongName("寅", "卯"));
        assertEquals("", GanZhiCalc.gongName("", "寅"));
    }

    @Test
    public void gongNoteCountsForwardsFromTheYearBranch() {
        assertEquals("太岁", GanZhiCalc.gongNote("午", "午"));
        assertEquals("太阳", GanZhiCalc.gongNote("午", "未"));
        assertEquals("岁破", GanZhiCalc.gongNote("午", "子"));
        // 巳 is one short of a full cycle from 午: (5 - 6 + 12) % 12 = 11.
        assertEquals("病符", GanZhiCalc.gongNote("午", "巳"));
        assertEquals("", GanZhiCalc.gongNote("午", "甲"));
    }

    @Test
    public void shiShenNamesAStemOrABranchAgainstTheDayMaster() {
        BirthInfo.dayPillar = "丙寅";
        GanZhiCalc calc = new GanZhiCalc();
        assertEquals("偏印", calc.shiShen("", "甲", 1));
        assertEquals("正官", calc.shiShen("", "癸", 1));
        // Mode 2 ignores the stem argument. 午 hides 丁, which is in 丙's group and odd, so the
        // result is 劫财.
        assertEquals("劫财", calc.shiShen("午", "", 2));
        // 子 hides 癸 (9), whose group 4 minus 1 is the controlling row. Its odd parity gives 正官.
        assertEquals("正官", calc.shiShen("子", "甲", 2));
        // Mode 3, an empty branch in mode 2 and an empty stem in mode 1 all leave target at -1.
        assertEquals("", calc.shiShen("子", "甲", 3));
        assertEquals("", calc.shiShen("", "甲", 2));
        assertEquals("", calc.shiShen("子", "", 1));
    }
}
