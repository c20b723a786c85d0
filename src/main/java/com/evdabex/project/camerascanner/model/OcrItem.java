/*
 * Holds one OCR page record and carries it between Android components as a Parcelable. The parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, with a presence
 * byte in front of the nullable id. The five-argument constructor takes its values in the same
 * order as the OCR_ITEM columns, and OcrItemDao builds objects from a cursor through it.
 */
package com.evdabex.project.camerascanner.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A recognised page: its creation time (also its folder, ocr/&lt;date&gt;), name, image path and the
 * recognised text ("" until recognised). greenDAO entity (OcrItemDao), Parcelable for intents.
 */
public class OcrItem implements Parcelable {

    private Long id;
    private long date;
    private String name;
    /**
     * The "" default applies only to the no-argument constructor; the other constructors can store
     * null here.
     */
    private String imgPath = "";
    private String resultText;

    public OcrItem(Long id, long date, String name, String imgPath, String resultText) {
        this.id = id;
        this.date = date;
        this.name = name;
        this.imgPath = imgPath;
        this.resultText = resultText;
    }

    public OcrItem() {
    }

    protected OcrItem(Parcel in) {
        // A 0 byte marks a null id, and no long follows it; any other byte is followed by the id.
        id = in.readByte() == 0 ? null : in.readLong();
        date = in.readLong();
        name = in.readString();
        imgPath = in.readString();
        resultText = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this order must be matched in OcrItem(Parcel), or fields will be read from
        // the wrong positions.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeLong(date);
        dest.writeString(name);
        dest.writeString(imgPath);
        dest.writeString(resultText);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OcrItem> CREATOR = new Creator<OcrItem>() {
        @Override
        public OcrItem createFromParcel(Parcel in) {
            return new OcrItem(in);
        }

        @Override
        public OcrItem[] newArray(int size) {
            return new OcrItem[size];
        }
    };

    public String getFormattedDate() {
        // date is epoch milliseconds, shown in the default time zone to the minute with seconds
        // dropped. A new formatter is built on each call because SimpleDateFormat is not
        // thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(date));
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getDate() {
        return this.date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgPath() {
        return this.imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getResultText() {
        return this.resultText;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
    }
}
