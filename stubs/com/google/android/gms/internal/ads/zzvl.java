// Stand-in for the ads SDK's internal zzvl (the ad request parcel) that render's loaders and proxies pass on.
package com.google.android.gms.internal.ads;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class zzvl implements Parcelable {
    public final Bundle extras;

    public zzvl(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBundle(extras);
    }

    public static final Parcelable.Creator<zzvl> CREATOR = new Parcelable.Creator<zzvl>() {
        @Override
        public zzvl createFromParcel(Parcel in) {
            return new zzvl(in.readBundle(zzvl.class.getClassLoader()));
        }

        @Override
        public zzvl[] newArray(int size) {
            return new zzvl[size];
        }
    };
}
