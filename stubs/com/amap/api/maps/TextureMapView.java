/*
 * Stand-in for the AMap SDK's TextureMapView (com.amap.api.maps): the map view drawn on a
 * TextureView. Here it is the same as the stand-in MapView: it draws nothing and holds one AMap.
 */
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
