/*
 * Shows a birth chart screen: the birth time in solar and lunar form, the four pillars, and twelve
 * palaces in both a square grid and a circular view. All the work happens in onCreate. It reads
 * static BirthInfo and MingGong fields that must already be filled before this activity starts.
 * GanZhiCalc then turns the year pillar, its branch and the MingGong.mingGanZhi branch into each
 * palace's stem-branch text, name, note and shiShen label. The grid fills in two passes over the
 * same twelve branches: the ganZhiOf pass stores results in the branchTail fields that the later
 * gongName and shiShen pass reads. The circle view gets its labels copied into its public arrays
 * and is redrawn, and a text toggle shows or hides the grid.
 */
package com.example.mls.mdspaipan.liunian;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mls.mdspaipan.R;

import paipan.bazi.core.common.birth.BirthInfo;

public class ShiErGongView extends Activity
{
    /**
     * Set in onCreate to the second character of BirthInfo.yearPillar. It prefixes every grid
     * cell's shiShen text and is the first argument to gongNote for every circle label.
     */
    public String lunarPrefix = "";
    /**
     * Single-character branch strings, used both as arguments to GanZhiCalc and as the visible
     * branch in each grid cell.
     */
    public String si = "巳";
    public String wu = "午";

    public String wei = "未";
    public String shen = "申";
    public String chen = "辰";
    public String you = "酉";

    public String mao = "卯";
    public String xu = "戌";
    public String yin = "寅";
    public String chou = "丑";
    public String zi = "子";
    public String hai = "亥";

    /**
     * Second character of the ganZhiOf result for each grid cell, filled in onCreate in the cell
     * order 巳, 午, 未, 申, 辰, 酉, 卯, 戌, 寅, 丑, 子, 亥. So branchTail5 belongs to the 酉 cell gongDizhiTv7,
     * not to suffix 5. A result that is null or not exactly two characters leaves the field "",
     * and that empty string is then passed to shiShen.
     */
    public String branchTail0 = "";
    public String branchTail1 = "";
    public String branchTail2 = "";
    public String branchTail3 = "";
    public String branchTail4 = "";
    public String branchTail5 = "";
    public String branchTail6 = "";
    public String branchTail7 = "";
    public String branchTail8 = "";
    public String branchTail9 = "";
    public String branchTail10 = "";
    public String branchTail11 = "";

    // 12宫
    public TextView gongNameTv0 = null;
    /**
     * Suffixes run from 0 to 15 with 5, 6, 9 and 10 left out. onCreate binds 0 to 3 to 巳 午 未 申, 4
     * and 7 to 辰 and 酉, 8 and 11 to 卯 and 戌, and 12 to 15 to 寅 丑 子 亥. The gongSs and gongDizhi
     * groups use the same numbering.
     */
    public TextView gongNameTv1 = null;
    public TextView gongNameTv2 = null;
    public TextView gongNameTv3 = null;
    public TextView gongNameTv4 = null;

    public TextView gongNameTv7 = null;
    public TextView gongNameTv8 = null;

    public TextView gongNameTv11 = null;
    public TextView gongNameTv12 = null;
    public TextView gongNameTv13 = null;
    public TextView gongNameTv14 = null;
    public TextView gongNameTv15 = null;

    public TextView gongSsTv0 = null;
    public TextView gongSsTv1 = null;
    public TextView gongSsTv2 = null;
    public TextView gongSsTv3 = null;
    public TextView gongSsTv4 = null;

    public TextView gongSsTv7 = null;
    public TextView gongSsTv8 = null;

    public TextView gongSsTv11 = null;
    public TextView gongSsTv12 = null;
    public TextView gongSsTv13 = null;
    public TextView gongSsTv14 = null;
    public TextView gongSsTv15 = null;

    public TextView gongDizhiTv0 = null;
    public TextView gongDizhiTv1 = null;
    public TextView gongDizhiTv2 = null;
    public TextView gongDizhiTv3 = null;
    public TextView gongDizhiTv4 = null;

    public TextView gongDizhiTv7 = null;
    public TextView gongDizhiTv8 = null;

    public TextView gongDizhiTv11 = null;
    public TextView gongDizhiTv12 = null;
    public TextView gongDizhiTv13 = null;
    public TextView gongDizhiTv14 = null;
    public TextView gongDizhiTv15 = null;

    /**
     * Centre views. They get text only when MingGong.mingGanZhi is exactly two characters;
     * otherwise they keep whatever the layout gives them.
     */
    public TextView midGongNameTv = null;
    public TextView midGongSsTv = null;


    /**
     * The order 子 to 亥 sets the index used by gongTexts, gongNotes and the circle view's arrays,
     * so index 0 is 子 and index 11 is 亥.
     */
    public String[] earthlyBranches = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    /**
     * Twelve entries each. The onCreate loop overwrites every one before they are copied into the
     * circle view.
     */
    public String gongTexts[] = {"", "", "", "", "", "", "", "", "", "", "", ""};
    public String gongNotes[] = {"", "", "", "", "", "", "", "", "", "", "", ""};

    /**
     * Branch of MingGong.mingGanZhi, set only when that string has at least two characters, and
     * handed to the circle view. It stays "" otherwise.
     */
    public String mingBranch = "";

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, or the lookups find nothing.
        setContentView(R.layout.activity_shi_er_gong_view);

        ImageView iv = findViewById(R.id.srg_view_title_back_iv);
        // The back arrow closes the screen through the static close helper.
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                close(ShiErGongView.this);
            }
        });

        // 显示出生信息
        TextView bothtimeTv = findViewById(R.id.srg_view_bothtime_tv);
        TextView bzTv = findViewById(R.id.srg_view_bz_tv);
        String solarTime = "";
        // With the hour unknown, the solar line shows neither hour, minute nor the summer-time
        // note.
        if(!BirthInfo.hourUnknown) {
            solarTime = "出生时间: 阳历" + BirthInfo.solarYear + "年" + BirthInfo.solarMonth + "月" + BirthInfo.solarDay + "日" + BirthInfo.solarHour + "时" + BirthInfo.solarMinute + "分";
            if(BirthInfo.summerTimeCorrected)
            {
                solarTime += "(夏令时校正)";
            }
        }
        else
        {
            solarTime = "出生时间: 阳历" + BirthInfo.solarYear + "年" + BirthInfo.solarMonth + "月" +  BirthInfo.solarDay + "日，时辰不详";
        }
        String lunarTime = "";
        if(!BirthInfo.hourUnknown)
        {
            // substring(1, 2) takes the second character of hourPillar, so the lunar line ends
            // with that character plus 时. For example, a pillar whose second character is 子 ends
            // the line with ,子时.
            lunarTime = "出生时间: 农历" + BirthInfo.lunarYear + (BirthInfo.leapMonth ? "年闰" : "年") + BirthInfo.lunarMonth + "月" + BirthInfo.lunarDay + "," + BirthInfo.hourPillar.substring(1, 2) + "时";
        }
        else
        {
            lunarTime = "出生时间: 农历" + BirthInfo.lunarYear + (BirthInfo.leapMonth ? "年闰" : "年") + BirthInfo.lunarMonth + "月" + BirthInfo.lunarDay;
        }
        bothtimeTv.setText(solarTime + "\n" + lunarTime);

        // Two rows: first the first characters of the year, month, day and hour pillars, then
        // their second characters. The second row ends with 乾 when gender is 1 and 坤 for any other
        // value. Each pillar needs at least two characters, or substring throws.
        bzTv.setText(BirthInfo.yearPillar.substring(0, 1) + "  " + BirthInfo.monthPillar.substring(0, 1) + "  " + BirthInfo.dayPillar.substring(0, 1) + "  " + BirthInfo.hourPillar.substring(0, 1) + "\n" +
                BirthInfo.yearPillar.substring(1, 2) + "  " + BirthInfo.monthPillar.substring(1, 2) + "  " + BirthInfo.dayPillar.substring(1, 2) + "  " + BirthInfo.hourPillar.substring(1, 2) + (BirthInfo.gender == 1 ? "  乾" : "  坤"));

        // 12宫
        gongNameTv0 = findViewById(R.id.seg_gong_name_tv_0);
        gongNameTv1 = findViewById(R.id.seg_gong_name_tv_1);
        gongNameTv2 = findViewById(R.id.seg_gong_name_tv_2);
        gongNameTv3 = findViewById(R.id.seg_gong_name_tv_3);
        gongNameTv4 = findViewById(R.id.seg_gong_name_tv_4);

        gongNameTv7 = findViewById(R.id.seg_gong_name_tv_7);
        gongNameTv8 = findViewById(R.id.seg_gong_name_tv_8);

        gongNameTv11 = findViewById(R.id.seg_gong_name_tv_11);
        gongNameTv12 = findViewById(R.id.seg_gong_name_tv_12);
        gongNameTv13 = findViewById(R.id.seg_gong_name_tv_13);
        gongNameTv14 = findViewById(R.id.seg_gong_name_tv_14);
        gongNameTv15 = findViewById(R.id.seg_gong_name_tv_15);

        gongSsTv0 = findViewById(R.id.seg_gong_ss_tv_0);
        gongSsTv1 = findViewById(R.id.seg_gong_ss_tv_1);
        gongSsTv2 = findViewById(R.id.seg_gong_ss_tv_2);
        gongSsTv3 = findViewById(R.id.seg_gong_ss_tv_3);
        gongSsTv4 = findViewById(R.id.seg_gong_ss_tv_4);

        gongSsTv7 = findViewById(R.id.seg_gong_ss_tv_7);
        gongSsTv8 = findViewById(R.id.seg_gong_ss_tv_8);

        gongSsTv11 = findViewById(R.id.seg_gong_ss_tv_11);
        gongSsTv12 = findViewById(R.id.seg_gong_ss_tv_12);
        gongSsTv13 = findViewById(R.id.seg_gong_ss_tv_13);
        gongSsTv14 = findViewById(R.id.seg_gong_ss_tv_14);
        gongSsTv15 = findViewById(R.id.seg_gong_ss_tv_15);

        gongDizhiTv0 = findViewById(R.id.seg_gong_dizhi_tv_0);
        gongDizhiTv1 = findViewById(R.id.seg_gong_dizhi_tv_1);
        gongDizhiTv2 = findViewById(R.id.seg_gong_dizhi_tv_2);
        gongDizhiTv3 = findViewById(R.id.seg_gong_dizhi_tv_3);
        gongDizhiTv4 = findViewById(R.id.seg_gong_dizhi_tv_4);

        gongDizhiTv7 = findViewById(R.id.seg_gong_dizhi_tv_7);
        gongDizhiTv8 = findViewById(R.id.seg_gong_dizhi_tv_8);

        gongDizhiTv11 = findViewById(R.id.seg_gong_dizhi_tv_11);
        gongDizhiTv12 = findViewById(R.id.seg_gong_dizhi_tv_12);
        gongDizhiTv13 = findViewById(R.id.seg_gong_dizhi_tv_13);
        gongDizhiTv14 = findViewById(R.id.seg_gong_dizhi_tv_14);
        gongDizhiTv15 = findViewById(R.id.seg_gong_dizhi_tv_15);

        // Taken before the cell blocks because every cell's shiShen text and every gongNote call
        // use it.
        lunarPrefix = BirthInfo.yearPillar.substring(1, 2);

        // 巳宫
        String tians = BirthInfo.yearPillar.substring(0, 1);
        String dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, si);
        gongDizhiTv0.setText(dizhi);
        // The null and length checks guard only the branchTail assignment; setText has already
        // shown whatever ganZhiOf returned.
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail0 = dizhi.substring(1, 2);
        }
        // 午
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, wu);
        gongDizhiTv1.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail1 = dizhi.substring(1, 2);
        }
        // 未
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, wei);
        gongDizhiTv2.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail2 = dizhi.substring(1, 2);
        }
        // 申
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, shen);
        gongDizhiTv3.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail3 =dizhi.substring(1, 2);
        }
        // 辰
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, chen);
        gongDizhiTv4.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail4 =dizhi.substring(1, 2);
        }
        // 酉
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, you);
        gongDizhiTv7.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail5 =dizhi.substring(1, 2);
        }
        // 卯
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, mao);
        gongDizhiTv8.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail6 =dizhi.substring(1, 2);
        }
        // 戌
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, xu);
        gongDizhiTv11.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail7 =dizhi.substring(1, 2);
        }
        // 寅
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, yin);
        gongDizhiTv12.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail8 =dizhi.substring(1, 2);
        }
        // 丑
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, chou);
        gongDizhiTv13.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail9 =dizhi.substring(1, 2);
        }
        // 子
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, zi);
        gongDizhiTv14.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail10 =dizhi.substring(1, 2);
        }
        // 亥
        dizhi = paipan.bazi.core.common.calc.GanZhiCalc.ganZhiOf(tians, hai);
        gongDizhiTv15.setText(dizhi);
        if(dizhi != null && dizhi.length() == 2)
        {
            branchTail11 =dizhi.substring(1, 2);
        }

        // An instance is needed because shiShen is called on an object, while ganZhiOf, gongName
        // and gongNote are called statically.
        paipan.bazi.core.common.calc.GanZhiCalc sc = new paipan.bazi.core.common.calc.GanZhiCalc();
        // 命宫的地支
        String bs = paipan.bazi.core.common.ming.MingGong.mingGanZhi;
        String mingZhi = "";
        // Fewer than two characters leaves mingZhi "", and that empty string is what every
        // gongName call below receives.
        if(bs != null && bs.length() >= 2)
        {
            mingZhi = bs.substring(1, 2);
        }
        // 巳宫
        String tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, si);
        gongNameTv0.setText(tiansNm);
        // Mode 2 is used with the cell's branch and its branchTail, while the centre view calls
        // shiShen with mode 1 and the stem instead. The cell text is lunarPrefix, the branch, a
        // blank line, then the result. For example, year branch 子 on the 巳 cell shows 子巳 above the
        // shiShen result.
        String ss = sc.shiShen(si, branchTail0, 2);
        gongSsTv0.setText(lunarPrefix + si + "\n\n" + ss);

        // 午
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, wu);
        gongNameTv1.setText(tiansNm);
        ss = sc.shiShen(wu, branchTail1, 2);
        gongSsTv1.setText(lunarPrefix + wu + "\n\n" + ss);

        // 未
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, wei);
        gongNameTv2.setText(tiansNm);
        ss = sc.shiShen(wei, branchTail2, 2);
        gongSsTv2.setText(lunarPrefix + wei + "\n\n" + ss);

        // 申
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, shen);
        gongNameTv3.setText(tiansNm);
        ss = sc.shiShen(shen, branchTail3, 2);
        gongSsTv3.setText(lunarPrefix + shen + "\n\n" + ss);

        // 辰
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, chen);
        gongNameTv4.setText(tiansNm);
        ss = sc.shiShen(chen, branchTail4, 2);
        gongSsTv4.setText(lunarPrefix + chen + "\n\n" + ss);

        // 酉
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, you);
        gongNameTv7.setText(tiansNm);
        ss = sc.shiShen(you, branchTail5, 2);
        gongSsTv7.setText(lunarPrefix + you + "\n\n" + ss);

        // 卯
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, mao);
        gongNameTv8.setText(tiansNm);
        ss = sc.shiShen(mao, branchTail6, 2);
        gongSsTv8.setText(lunarPrefix + mao + "\n\n" + ss);

        // 戌
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, xu);
        gongNameTv11.setText(tiansNm);
        ss = sc.shiShen(xu, branchTail7, 2);
        gongSsTv11.setText(lunarPrefix + xu + "\n\n" + ss);

        // 寅
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, yin);
        gongNameTv12.setText(tiansNm);
        ss = sc.shiShen(yin, branchTail8, 2);
        gongSsTv12.setText(lunarPrefix + yin + "\n\n" + ss);

        // 丑
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, chou);
        gongNameTv13.setText(tiansNm);
        ss = sc.shiShen(chou, branchTail9, 2);
        gongSsTv13.setText(lunarPrefix + chou + "\n\n" + ss);

        // 子
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, zi);
        gongNameTv14.setText(tiansNm);
        ss = sc.shiShen(zi, branchTail10, 2);
        gongSsTv14.setText(lunarPrefix + zi + "\n\n" + ss);

        // 亥
        tiansNm = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingZhi, hai);
        gongNameTv15.setText(tiansNm);
        ss = sc.shiShen(hai, branchTail11, 2);
        gongSsTv15.setText(lunarPrefix + hai + "\n\n" + ss);

        // 中间的文字
        // 着重显示命宫
        midGongNameTv = findViewById(R.id.seg_gong_name_tv_mid);
        midGongSsTv = findViewById(R.id.seg_gong_ss_tv_mid);
        TextView midGongBzTv = findViewById(R.id.seg_gong_bz_tv_mid);

        String mingBs = paipan.bazi.core.common.ming.MingGong.mingGanZhi;
        // This check requires exactly two characters, stricter than the at-least-two checks used
        // for the grid and the circle. A longer string still supplies the branch elsewhere but
        // leaves the centre views untouched.
        if(mingBs != null && mingBs.length() == 2)
        {
            // 命宫天干和地支
            String mingTianGan = mingBs.substring(0, 1);
            String mingDizhi = mingBs.substring(1, 2);
            // 命宫名
            midGongNameTv.setText("命宫: " + mingBs);
            // 命宫十神
            paipan.bazi.core.common.calc.GanZhiCalc calc = new paipan.bazi.core.common.calc.GanZhiCalc();
            // Arguments are the branch first and the stem second, with mode 1.
            String shishen = calc.shiShen(mingDizhi, mingTianGan, 1);
            midGongSsTv.setText(shishen);
        }

        // 命宫地支
        String bs1 = paipan.bazi.core.common.ming.MingGong.mingGanZhi;
        String mingGongDizhi = "";
        if(bs1 != null && bs1.length() >= 2)
        {
            mingGongDizhi = bs1.substring(1, 2);
            mingBranch = mingGongDizhi;
        }

        // 根据命宫地支得到十二宫名称
        // Builds the twelve labels for the circular view, indexed by earthlyBranches.
        for(int i = 0; i < 12; i++)
        {
            // Same gongName call as the grid, but over the earthlyBranches order, so gongTexts[0]
            // is the 子 palace name.
            String d1 = paipan.bazi.core.common.calc.GanZhiCalc.gongName(mingGongDizhi, earthlyBranches[i]);
            // Names longer than two characters that start with 田宅 are cut to 田宅, and other long
            // names pass through unchanged. For example, any three-character name beginning with
            // 田宅 becomes just 田宅.
            if(d1.length() > 2)
            {
                String d2 = d1.substring(0, 2);
                if(d2.equals("田宅"))
                {
                    d1 = "田宅";
                }
            }

            gongTexts[i] = d1;
            // Notes depend only on the year branch and the palace branch, not on the MingGong
            // branch.
            gongNotes[i] = paipan.bazi.core.common.calc.GanZhiCalc.gongNote(lunarPrefix, earthlyBranches[i]);
        }

        // 圆形12宫
        CicleShierGongView csrg = findViewById(R.id.srg_view_csrg);
        // Both arrays are declared with twelve entries, so the copy runs on each onCreate. The
        // circle view's own gongNames and gongNotes must hold at least twelve slots, or the loop
        // throws.
        if(gongTexts.length >= 12 && gongNotes.length >= 12)
        {
            csrg.mingBranch = mingBranch;
            for(int i = 0; i < 12; i++)
            {
                csrg.gongNames[i] = gongTexts[i];
                csrg.gongNotes[i] = gongNotes[i];
            }
            // invalidate asks the view to redraw, so it paints with the arrays just copied in.
            csrg.invalidate();
        }

        // 展开/收起方形12宫
        moreTv = findViewById(R.id.srg_view_more_tv);
        rectLayout = findViewById(R.id.srg_view_rectsrg_ll);
        moreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                // The label doubles as the state: [展开] means hidden, so a click shows rectLayout
                // and relabels it [收起]. Any other text is treated as shown, and a click hides the
                // layout. The starting state therefore comes from the layout's initial text.
                if(moreTv.getText().equals("[展开]"))
                {
                    moreTv.setText("[收起]");
                    rectLayout.setVisibility(View.VISIBLE);
                }
                else
                {
                    moreTv.setText("[展开]");
                    rectLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Kept as fields so the toggle listener can reach them when clicked. They are null until
     * onCreate assigns them.
     */
    public LinearLayout rectLayout = null;
    public TextView moreTv = null;


    /**
     * Used by the back arrow. It finishes the given activity, so the caller must pass a live
     * instance.
     */
    public static void close(ShiErGongView activity)
    {
        activity.finish();
    }
}
