package unnamed;

import java.util.List;

/**
 * Builds the spin outcome list.
 */
public final class SpinUtils {

    /**
     * Adds one spin outcome with its coins and relative weight.
     */
    public static void addReward(final int coins, final float weight, final List<RewardHelper> list) {
        list.add(new RewardHelper(coins, weight));
    }
}
