/*
 * Compound view that inflates view_route into itself as a vertical LinearLayout and exposes its
 * child views as public fields. The owning activity sets the texts, the list and the reminder
 * state directly through those fields.
 */
package com.welsatec.metrodongguan.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.view.View;

import com.welsatec.metrodongguan.R;

/**
 * The route panel: the lines taken, the trip's figures, the arrival reminder and the segments.
 */
public class RouteView extends LinearLayout {
    public View handle;
    public View remindSwitch;
    public ImageView remindIcon;
    public TextView remindButton;
    public TextView remindTipText;
    public ListView routeList;
    public TextView busText;
    public TextView infoText;
    public TextView taxiText;

    public RouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The layout must be inflated before the lookups below, because each findViewById searches
        // the children just added and returns null if the layout lacks that id.
        inflate(context, R.layout.view_route, this);
        handle = findViewById(R.id.handle);
        remindSwitch = findViewById(R.id.remindSwitch);
        remindIcon = findViewById(R.id.remindIcon);
        remindButton = findViewById(R.id.remindButton);
        remindTipText = findViewById(R.id.remindTipText);
        routeList = findViewById(R.id.routeList);
        busText = findViewById(R.id.busText);
        infoText = findViewById(R.id.infoText);
        taxiText = findViewById(R.id.taxiText);
    }
}
