// Stand-in for com.codersroute.flexiblewidgets.FlexibleSwitch (JitPack-only switch view, not served here):
// a plain on/off view; a tap toggles it; listeners hear only real changes, at once.
package com.codersroute.flexiblewidgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class FlexibleSwitch extends View {
    public interface OnStatusChangedListener {
        void onStatusChanged(boolean isChecked);
    }

    private final List<OnStatusChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean checked;

    public FlexibleSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> setChecked(!checked));
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean value) {
        if (value == checked) return;
        checked = value;
        invalidate();
        for (OnStatusChangedListener l : new ArrayList<>(listeners)) l.onStatusChanged(value);
    }

    public void addOnStatusChangedListener(OnStatusChangedListener listener) {
        listeners.add(listener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2f;
        paint.setColor(checked ? Color.rgb(0x2E, 0x7D, 0xF6) : Color.LTGRAY);
        canvas.drawRoundRect(0, 0, w, h, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(checked ? w - r : r, r, r * 0.8f, paint);
    }
}
