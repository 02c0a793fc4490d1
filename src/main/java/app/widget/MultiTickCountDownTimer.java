/*
 * Extends the platform CountDownTimer to pass each tick and the finish to every registered
 * CountdownListener, in the order they were added.
 */
package app.widget;

import android.os.CountDownTimer;

import java.util.ArrayList;

import app.timer.CountdownListener;

public class MultiTickCountDownTimer extends CountDownTimer{

    ArrayList<CountdownListener> listeners;

    public MultiTickCountDownTimer(long millisInFuture, long countDownInterval) {

        super(millisInFuture, countDownInterval);
        this.listeners=new ArrayList<>();
    }

    @Override
    public void onFinish() {

        for (CountdownListener l : listeners)
            l.onFinished();

    }

    @Override
    public void onTick(long millisUntilFinished) {

        // Integer division truncates, so 2999 ms left reports 2.
        for (CountdownListener l : listeners)
                l.onTick((int) (millisUntilFinished / (long)1000));

    }

    public void addListener(CountdownListener l)
    {
        listeners.add(l);
    }
}
