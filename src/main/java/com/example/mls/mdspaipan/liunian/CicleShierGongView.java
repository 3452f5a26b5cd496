/*
 * Draws the twelve palaces as a ring of 30-degree pie sectors, each filled, outlined and labelled
 * with up to three lines of text. onDraw reads the public fields mingBranch, gongNames and
 * gongNotes, all in BRANCHES order, so they must be set before the view draws. None of them is
 * checked for null or length, and each array needs twelve entries. One Paint and one RectF are
 * reused on every draw, so style, colour and size are reset inside the loop.
 */
package com.example.mls.mdspaipan.liunian;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import paipan.bazi.core.common.calc.GanZhiCalc;

/**
 * The twelve palaces round a circle: 子 at the bottom, then clockwise 丑 寅 卯 … 亥, as in the square
 * grid. Each sector shows its branch, palace name and year god; the life palace's sector has a
 * colour of its own. ShiErGongView fills the fields, then calls invalidate().
 */
public class CicleShierGongView extends View
{
    /** The life palace's branch, such as 寅. */
    public String mingBranch = "";
    /** Indexed 子 to 亥, like ShiErGongView.earthlyBranches. */
    public String[] gongNames = {"", "", "", "", "", "", "", "", "", "", "", ""};
    /**
     * Year gods, in the same 子-to-亥 order as gongNames.
     */
    public String[] gongNotes = {"", "", "", "", "", "", "", "", "", "", "", ""};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CicleShierGongView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller half-side less 2 pixels, so a 400 by 400 view gives cx = cy
        // = 200, r = 198 and textSize = 18.
        float r = Math.min(cx, cy) - 2;
        float textSize = r / 11;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        paint.setTextSize(textSize);
        for(int i = 0; i < 12; i++)
        {
            // The canvas counts degrees clockwise from the right, so 90 is the bottom.
            float middle = 90 + 30 * i;
            // BRANCHES and both arrays share index i, so sector 0 is 子 at 90 degrees and 丑 is at
            // 120 degrees, going clockwise.
            String branch = String.valueOf(GanZhiCalc.BRANCHES.charAt(i));
            paint.setStyle(Paint.Style.FILL);
            // Only the sector whose branch equals mingBranch gets the warm fill, so an empty
            // mingBranch highlights none.
            paint.setColor(branch.equals(mingBranch) ? Color.rgb(0xFF, 0xB7, 0x4D) : Color.rgb(0xE3, 0xF2, 0xFD));
            // Each sector spans middle ± 15 degrees, and useCenter true closes it into a slice.
            // The same geometry is drawn twice, first filled and then stroked.
            canvas.drawArc(oval, middle - 15, 30, true, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.rgb(0x5C, 0x6B, 0xC0));
            canvas.drawArc(oval, middle - 15, 30, true, paint);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(0x21, 0x21, 0x21));
            double angle = Math.toRadians(middle);
            String[] lines = {branch, gongNames[i], gongNotes[i]};
            for(int k = 0; k < lines.length; k++)
            {
                // Line k sits at radius 0.86r, 0.64r or 0.42r, with the branch outermost and the
                // year god innermost. With r = 198 that is about 170, 127 and 83 pixels.
                float d = r * (0.86f - 0.22f * k);
                // Adding textSize / 3 lowers the baseline so the text sits roughly centred on the
                // point. The horizontal centring comes from the CENTER alignment set in the
                // constructor.
                canvas.drawText(lines[k], cx + d * (float)Math.cos(angle), cy + d * (float)Math.sin(angle) + textSize / 3, paint);
            }
        }
    }
}
