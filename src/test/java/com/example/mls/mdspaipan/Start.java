/*
 * Runs as a JUnit test under Robolectric, opening TkNote and then ShiErGongView and printing every
 * text each one shows. fillSample must run before the chart screen is built, because that screen
 * reads the static BirthInfo and MingGong fields. print walks the decor view depth-first, so the
 * output follows the view tree rather than the screen layout.
 */
package com.example.mls.mdspaipan;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mls.mdspaipan.liunian.ShiErGongView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paipan.bazi.core.common.birth.BirthInfo;
import paipan.bazi.core.common.ming.MingGong;

/**
 * The start: `mvn -q test -Dtest=Start`. Starts each screen as Android does, under Robolectric,
 * and prints the text of every TextView in the order of the view tree.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /** One sample chart, as the chart input screen of the full app fills it before ShiErGongView. */
    public static void fillSample() {
        // Every field is set, so that values left by an earlier test cannot leak in.
        // ShiErGongViewTest calls this before each of its tests.
        BirthInfo.hourUnknown = false;
        BirthInfo.summerTimeCorrected = true;
        BirthInfo.leapMonth = false;
        BirthInfo.solarYear = 1990;
        BirthInfo.solarMonth = 6;
        BirthInfo.solarDay = 15;
        BirthInfo.solarHour = 12;
        BirthInfo.solarMinute = 30;
        BirthInfo.lunarYear = 1990;
        BirthInfo.lunarMonth = "五";
        BirthInfo.lunarDay = "廿三";
        BirthInfo.gender = 1;
        BirthInfo.yearPillar = "庚午";
        BirthInfo.monthPillar = "壬午";
        // The stem 丙 is the day master that GanZhiCalc.shiShen reads.
        BirthInfo.dayPillar = "丙寅";
        BirthInfo.hourPillar = "甲午";
        // Matches GanZhiCalc.ganZhiOf, which gives 戊寅 for year stem 庚 and branch 寅.
        MingGong.mingGanZhi = "戊寅";
    }

    @Test
    public void start() {
        // setup() drives the activity through create, start and resume, so onCreate has already
        // filled the views.
        show(Robolectric.buildActivity(TkNote.class).setup().get());
        fillSample();
        show(Robolectric.buildActivity(ShiErGongView.class).setup().get());
    }

    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A TextView subclass such as a Button prints its text and is not descended into. Other
        // views that are not groups print nothing.
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
