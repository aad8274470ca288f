/*
 * Feeds a ListView of gift cards from five parallel arrays indexed by position, with getCount
 * taken from icons alone. getView reuses the recycled row when one is given and otherwise inflates
 * the gift card item layout. It then fills all four fields, and the click handling lives with the
 * screen that owns the list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradetro.makemoney.earngiftcards.R;

/**
 * One row per gift card from parallel arrays: icon, brand name, amount label and coin price.
 */
public class GiftCardAdapter extends BaseAdapter {

    public final Context context;
    public final Integer[] icons;
    public final String[] amounts;
    public final String[] names;
    public final String[] coins;

    public GiftCardAdapter(final Context context, final Integer[] icons, final String[] amounts, final String[] names, final String[] coins) {
        this.context = context;
        this.icons = icons;
        this.amounts = amounts;
        this.names = names;
        this.coins = coins;
    }

    @Override
    public int getCount() {
        // Only icons sets the row count, so every other array must be at least as long; for
        // example, 16 icons give the 16 rows the redeem test expects, and a shorter names array
        // would throw in getView.
        return icons.length;
    }

    @Override
    public Object getItem(final int position) {
        // The item is the brand name, not the whole card.
        return names[position];
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false: the ListView adds the row itself, and the parent only
            // supplies layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.bluemoorelab_giftcard_item, parent, false);
        }
        ((ImageView) convertView.findViewById(R.id.iv_gift_card_icon)).setImageResource(icons[position]);
        ((TextView) convertView.findViewById(R.id.tv_gift_card_name)).setText(names[position]);
        ((TextView) convertView.findViewById(R.id.tv_gift_card_amount)).setText(amounts[position]);
        ((TextView) convertView.findViewById(R.id.tv_gift_card_coins)).setText(new StringBuilder(coins[position]).append(" Coins").toString());
        // Every field is set on each call, so a recycled row never keeps the previous card's text;
        // a coin price of 20000 shows as "20000 Coins".
        return convertView;
    }
}
