/*
 * Checks ShiErGongView against the sample chart from Start.fillSample. It covers the birth lines,
 * the eight characters, the grid cells, the middle panel, the arrays handed to CicleShierGongView,
 * the empty state, the grid toggle and the back icon. The static fields outlive a test and some
 * tests change them, so @Before refills the sample each time. A test that changes a field opens a
 * new activity afterward so the screen picks up the change.
 */
package com.example.mls.mdspaipan.liunian;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;
import com.example.mls.mdspaipan.Start;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paipan.bazi.core.common.birth.BirthInfo;
import paipan.bazi.core.common.ming.MingGong;

@RunWith(RobolectricTestRunner.class)
public class ShiErGongViewTest {

    @Before
    public void fillSample() {
        Start.fillSample();
    }

    private static ShiErGongView open() {
        return Robolectric.buildActivity(ShiErGongView.class).setup().get();
    }

    private static String text(ShiErGongView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheBirthLinesAndEightCharacters() {
        ShiErGongView view = open();
        assertEquals("出生时间: 阳历1990年6月15日12时30分(夏令时校正)\n出生时间: 农历1990年五月廿三,午时",
                text(view, R.id.srg_view_bothtime_tv));
        // Stems are on the first line and branches on the second, with 乾 for gender 1.
        assertEquals("庚  壬  丙  甲\n午  午  寅  午  乾", text(view, R.id.srg_view_bz_tv));

        // Changing three fields and reopening gives the other wording: no hour, 闰 before the
        // month, and 坤 for gender 0.
        BirthInfo.hourUnknown = true;
        BirthInfo.leapMonth = true;
        BirthInfo.gender = 0;
        view = open();
        assertEquals("出生时间: 阳历1990年6月15日，时辰不详\n出生时间: 农历1990年闰五月廿三",
                text(view, R.id.srg_view_bothtime_tv));
        assertTrue(text(view, R.id.srg_view_bz_tv).endsWith("  坤"));
    }

    @Test
    public void cellsShowEachPalaceAndTheMiddleTheLifePalace() {
        ShiErGongView view = open();
        assertEquals("命宫", text(view, R.id.seg_gong_name_tv_12));
        assertEquals("戊寅", text(view, R.id.seg_gong_dizhi_tv_12));
        // The text is the year branch 午, the cell's branch, a blank line, and then the ten god of
        // the hidden stem. 寅 hides 甲, which against 丙 gives 偏印.
        assertEquals("午寅\n\n偏印", text(view, R.id.seg_gong_ss_tv_12));
        assertEquals("兄弟", text(view, R.id.seg_gong_name_tv_13));
        assertEquals("己丑", text(view, R.id.seg_gong_dizhi_tv_13));
        // 丑 hides 己 (5): its group 2 minus group 1 is the produced row, and its odd parity gives
        // 伤官.
        assertEquals("午丑\n\n伤官", text(view, R.id.seg_gong_ss_tv_13));
        assertEquals("疾厄", text(view, R.id.seg_gong_name_tv_7));
        assertEquals("乙酉", text(view, R.id.seg_gong_dizhi_tv_7));
        // 酉 hides 辛 (7): its group 3 minus 1 is the wealth row, and its odd parity gives 正财.
        assertEquals("午酉\n\n正财", text(view, R.id.seg_gong_ss_tv_7));
        assertEquals("命宫: 戊寅", text(view, R.id.seg_gong_name_tv_mid));
        // The middle names the life palace's stem 戊 (4), which against 丙 falls in the produced row
        // with equal parity, giving 食神.
        assertEquals("食神", text(view, R.id.seg_gong_ss_tv_mid));
    }

    @Test
    public void circularChartGetsEveryPalace() {
        CicleShierGongView chart = open().findViewById(R.id.srg_view_csrg);
        assertEquals("寅", chart.mingBranch);
        // 子 is two palaces back from 寅, so 夫妻 comes first, and 卯 is one forward, so it gets 父母.
        assertArrayEquals(new String[]{"夫妻", "兄弟", "命宫", "父母", "福德", "田宅", "官禄", "交友",
                "迁移", "疾厄", "财帛", "子女"}, chart.gongNames);
        // Counting from 午 at index 6, 子 holds 岁破 and 午 holds 太岁.
        assertArrayEquals(new String[]{"岁破", "龙德", "白虎", "福德", "吊客", "病符", "太岁", "太阳",
                "丧门", "太阴", "官符", "死符"}, chart.gongNotes);
        // This only checks that onDraw completes with these arrays. No pixel is asserted.
        chart.draw(new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void startsWithEmptyPalacesWhenTheLifePalaceIsMissing() {
        // Without a life palace the cells stay empty, and the empty mingBranch highlights no
        // sector.
        MingGong.mingGanZhi = null;
        ShiErGongView view = open();
        assertEquals("", text(view, R.id.seg_gong_name_tv_12));
        assertEquals("", ((CicleShierGongView) view.findViewById(R.id.srg_view_csrg)).mingBranch);
    }

    @Test
    public void moreShowsAndHidesTheGrid() {
        ShiErGongView view = open();
        View grid = view.findViewById(R.id.srg_view_rectsrg_ll);
        // The grid starts hidden, and each click flips both its visibility and the label.
        assertEquals(View.GONE, grid.getVisibility());
        view.moreTv.performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals("[收起]", view.moreTv.getText().toString());
        view.moreTv.performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals("[展开]", view.moreTv.getText().toString());
    }

    @Test
    public void backIconClosesIt() {
        ShiErGongView view = open();
        view.findViewById(R.id.srg_view_title_back_iv).performClick();
        assertTrue(view.isFinishing());
    }
}
