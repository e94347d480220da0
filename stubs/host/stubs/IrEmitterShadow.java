package stubs;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the phone's infrared emitter under Robolectric, which has no ConsumerIrManager:
 * hasIrEmitter() answers what the run set in hasEmitter, and each transmit is recorded.
 */
@Implements(ConsumerIrManager.class)
public class IrEmitterShadow {
    public static boolean hasEmitter = false;
    public static final List<Integer> frequencies = new ArrayList<>();
    public static final List<int[]> patterns = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        // Answers the static hasEmitter flag, false until a run sets it, where ConsumerIrManager
        // reports whether the device has IR hardware.
        return hasEmitter;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        frequencies.add(carrierFrequency);
        patterns.add(pattern.clone());
    }

    @Resetter
    public static void reset() {
        hasEmitter = false;
        frequencies.clear();
        patterns.clear();
    }
}
