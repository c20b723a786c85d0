/*
 * Converts between OcrItem and DocItem in both directions, building the new object through the
 * AppDatabase singleton's factory methods and then copying the source's id onto it. A DocItem
 * holds a list of images while an OcrItem holds one image path, so the conversion either wraps
 * that path in a list or takes the first list entry.
 */
package app.ads;

import com.evdabex.project.camerascanner.model.DocItem;
import com.evdabex.project.camerascanner.model.OcrItem;

import kotlin.jvm.internal.Intrinsics;
import app.database.AppDatabase;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DocConverter {
    public static final app.ads.DocConverter INSTANCE = new app.ads.DocConverter();

    @NotNull
    public static DocItem toDocItem(@NotNull OcrItem ocrItem) {
        Intrinsics.checkNotNullParameter(ocrItem, "ocrItem");
        // The OCR item's single image becomes a one-element image list.
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(ocrItem.getImgPath());
        AppDatabase db = AppDatabase.getInstance();
        Long date = ocrItem.getDate();
        // Kotlin null check: a null date or name stops the conversion with an exception before
        // anything is created.
        Intrinsics.checkNotNullExpressionValue(date, "ocrItem.date");
        long dateValue = date;
        String name = ocrItem.getName();
        Intrinsics.checkNotNullExpressionValue(name, "ocrItem.name");
        DocItem docItem = db.createDocItem(dateValue, name, imgList, false, 0L);
        // The id is set after creation so the result keeps the source item's id.
        docItem.setId(ocrItem.getId());
        return docItem;
    }

    @NotNull
    public static OcrItem toOcrItem(@NotNull DocItem docItem) {
        Intrinsics.checkNotNullParameter(docItem, "docItem");
        AppDatabase db = AppDatabase.getInstance();
        Long date =  docItem.getDate();
        Intrinsics.checkNotNullExpressionValue(date, "docItem.date");
        long dateValue = date;
        String name = docItem.getName();
        Intrinsics.checkNotNullExpressionValue(name, "docItem.name");
        // Only the first image is carried over; an empty image list makes get(0) throw
        // IndexOutOfBoundsException.
        String firstImage = docItem.getImgList().get(0);
        Intrinsics.checkNotNullExpressionValue(firstImage, "docItem.imgList[0]");
        OcrItem ocrItem = db.createOcrItem(dateValue, name, firstImage, "");
        ocrItem.setId(docItem.getId());
        return ocrItem;
    }
}
