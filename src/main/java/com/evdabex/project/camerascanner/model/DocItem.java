/*
 * Carries one document's fields between screens and storage. writeToParcel and the Parcel
 * constructor copy the fields in the same order, so a document can travel in intents.
 * getFormattedDate turns the stored millisecond time into display text.
 */
package com.evdabex.project.camerascanner.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A document: its creation time (also the name of its page folder, docs/&lt;date&gt;), its name and
 * the absolute paths of its page images. greenDAO entity (DocItemDao), Parcelable for intents.
 */
public class DocItem implements Parcelable {

    private Long id;
    private long date;
    private String name;
    /**
     * The list starts empty for the no-argument constructor; the full constructor and the parcel
     * can set it to null.
     */
    private ArrayList<String> imgList = new ArrayList<>();
    private boolean isSelected;
    private long groupId;

    public DocItem(Long id, long date, String name, ArrayList<String> imgList, boolean isSelected, long groupId) {
        this.id = id;
        this.date = date;
        this.name = name;
        this.imgList = imgList;
        this.isSelected = isSelected;
        this.groupId = groupId;
    }

    public DocItem() {
    }

    protected DocItem(Parcel in) {
        // A flag byte comes first because a null Long cannot be written with writeLong: 0 restores
        // null, and any other value is followed by the id.
        id = in.readByte() == 0 ? null : in.readLong();
        date = in.readLong();
        name = in.readString();
        // Fields are read in the order writeToParcel writes them: flag and id, date, name, list,
        // selection byte, group. Changing one side alone shifts every later field.
        imgList = in.createStringArrayList();
        isSelected = in.readByte() != 0;
        groupId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(id);
        }
        dest.writeLong(date);
        dest.writeString(name);
        dest.writeStringList(imgList);
        // The boolean travels as one byte, 1 or 0, and is read back as true for any value that is
        // not zero.
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeLong(groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DocItem> CREATOR = new Creator<DocItem>() {
        @Override
        public DocItem createFromParcel(Parcel in) {
            return new DocItem(in);
        }

        @Override
        public DocItem[] newArray(int size) {
            return new DocItem[size];
        }
    };

    public String getFormattedDate() {
        // The date is formatted in the default locale and time zone; for example, date 0 gives
        // 1970-01-01 00:00 in a UTC zone.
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

    public ArrayList<String> getImgList() {
        return this.imgList;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public boolean getIsSelected() {
        return this.isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }
}
