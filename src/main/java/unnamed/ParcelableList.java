/*
 * Parcelable holding a list, written by zp0 helpers as field 1 between a start call and an end
 * call that receives the start call's result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ParcelableList extends j3
{
    public static final Parcelable.Creator<ParcelableList> CREATOR;
    public final List values;

    static {
        CREATOR = new m67((byte)18);
    }

    public ParcelableList(final ArrayList values) {
        super();
        this.values = values;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, int beginObjectHeader) {
        beginObjectHeader = zp0.o0(20293, parcel);
        zp0.m0(parcel, 1, this.values);
        zp0.p0(beginObjectHeader, parcel);
    }
}
