/*
 * Keeps a ListPopup in step with its adapter: a data change re-shows it only while its popup is
 * showing, and invalidation dismisses it.
 */
package unnamed;

import android.database.DataSetObserver;

public final class AdapterObserver extends DataSetObserver {
   public final ListPopup owner;

   public AdapterObserver(ListPopup owner) {
      this.owner = owner;
   }

   @Override
   public final void onChanged() {
      if (this.owner.popup.isShowing()) {
         this.owner.show();
      }

   }

   @Override
   public final void onInvalidated() {
      this.owner.dismiss();
   }
}
