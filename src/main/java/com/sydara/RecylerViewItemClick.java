/*
 * Callback for a tapped list row, carrying a bundle, an image view and the item.
 */
package com.sydara;

import android.os.Bundle;
import android.widget.ImageView;

public interface RecylerViewItemClick  {
    void onItemClick(Bundle bundle, ImageView imageView, Object object);
}
