package unnamed;

import java.util.List;

/**
 * Small helpers for the spin outcome list and for building label text.
 */
public final class SpinUtils {

    /**
     * Adds one spin outcome with its coins and relative weight.
     */
    public static void addReward(final int coins, final float weight, final List<RewardHelper> list) {
        list.add(new RewardHelper(coins, weight));
    }

    public static StringBuilder builder(final String start) {
        return new StringBuilder(start);
    }
}
