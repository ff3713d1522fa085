/*
 * A chart marker popup that shows the touched entry's y value, with at most two decimals and the
 * cSatuan suffix, plus the getTanggal() text of the MobilGS at the entry's x position in vaData.
 * The entries' x values must therefore be indexes into vaData.
 */
package com.talvirel.maxtracker.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.talvirel.maxtracker.R;
import com.talvirel.maxtracker.component.entitas.MobilGS;

import java.text.DecimalFormat;
import java.util.ArrayList;

@SuppressLint("ViewConstructor")
public class MyPopUpDiagram extends MarkerView {

    private ArrayList<MobilGS> vaData;
    private final TextView tvContent;
    private final TextView tvContent2;
    private String cSatuan;
    public MyPopUpDiagram(Context context, int layoutResource,ArrayList<MobilGS> vaData,String cSatuan){
        super(context, layoutResource);
        this.vaData = vaData;
        tvContent = findViewById(R.id.tvContent);
        tvContent2 = findViewById(R.id.tvContent2);
        this.cSatuan = cSatuan;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {


        double nPps = e.getY();
        // get formatter
        DecimalFormat formatter = new DecimalFormat("#.##");
        String sOut = formatter.format(nPps);
        // replace comma with dot as separator
        sOut = sOut.replace(",", ".");
        // DecimalFormat follows the default locale, so "#.##" may produce "3,14". After the comma
        // swap, the parse and String.valueOf give, for example, 3.14159 → "3.14", and 5.0 → "5" →
        // "5.0".
        sOut = String.valueOf(Double.parseDouble(sOut));

        tvContent.setText(sOut+cSatuan);

        int n = (int) e.getX();
        String c = vaData.get(n).getTanggal();

        tvContent2.setText(c);

        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centres the popup horizontally over the point and places it above the point; for
        // example, a width of 200 and a height of 80 give an offset of (-100, -80).
        return new MPPointF(-(getWidth()/2),-getHeight());
    }


}
