// Stand-in for the ads SDK's internal zzvs (the ad size parcel), with the members render's code uses.
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzvs implements Parcelable {
    public int width;
    public int height;
    public boolean unsupported;

    public zzvs() {
    }

    public zzvs(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The size an ad loaded for the cache is made with. */
    public static zzvs OooOO0() {
        return new zzvs(0, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeInt(unsupported ? 1 : 0);
    }

    public static final Parcelable.Creator<zzvs> CREATOR = new Parcelable.Creator<zzvs>() {
        @Override
        public zzvs createFromParcel(Parcel in) {
            zzvs size = new zzvs(in.readInt(), in.readInt());
            size.unsupported = in.readInt() != 0;
            return size;
        }

        @Override
        public zzvs[] newArray(int size) {
            return new zzvs[size];
        }
    };
}
