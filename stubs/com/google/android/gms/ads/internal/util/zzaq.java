// Stand-in for the ads SDK's internal util zzaq (a status parcel sent to a streaming response listener).
package com.google.android.gms.ads.internal.util;

import android.os.Parcel;
import android.os.Parcelable;

public class zzaq implements Parcelable {
    public final String message;
    public final int code;

    public zzaq(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
    }

    public static final Parcelable.Creator<zzaq> CREATOR = new Parcelable.Creator<zzaq>() {
        @Override
        public zzaq createFromParcel(Parcel in) {
            return new zzaq(in.readString(), in.readInt());
        }

        @Override
        public zzaq[] newArray(int size) {
            return new zzaq[size];
        }
    };
}
