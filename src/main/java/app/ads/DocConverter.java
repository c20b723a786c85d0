package app.ads;

import com.evdabex.project.camerascanner.model.DocItem;
import com.evdabex.project.camerascanner.model.OcrItem;

import OOOO0o.ooOOO000.oOOO0000.OOOO0O0_2;
import app.database.AppDatabase;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class DocConverter {
    public static final app.ads.DocConverter INSTANCE = new app.ads.DocConverter();

    @NotNull
    public final DocItem toDocItem(@NotNull OcrItem ocrItem) {
        OOOO0O0_2.oOOO0000(ocrItem, "ocrItem");
        // The converted document holds exactly one image, the OCR item's path.
        ArrayList<String> imgList = new ArrayList<>();
        imgList.add(ocrItem.getImgPath());
        AppDatabase db = AppDatabase.Companion.getInstanceLazy();
        Long date = ocrItem.getDate();
        OOOO0O0_2.OOOO000(date, "ocrItem.date");
        long dateValue = date;
        String name = ocrItem.getName();
        OOOO0O0_2.OOOO000(name, "ocrItem.name");
        DocItem docItem = db.createDocItem(dateValue, name, imgList, false, 0L);
        // Copies the id so the result keeps the source record's identity.
        docItem.setId(ocrItem.getId());
        return docItem;
    }

    @NotNull
    public final OcrItem toOcrItem(@NotNull DocItem docItem) {
        OOOO0O0_2.oOOO0000(docItem, "docItem");
        AppDatabase db = AppDatabase.Companion.getInstanceLazy();
        Long date =  docItem.getDate();
        OOOO0O0_2.OOOO000(date, "docItem.date");
        long dateValue = date;
        String name = docItem.getName();
        OOOO0O0_2.OOOO000(name, "docItem.name");
        // Only the first image is carried over, and any others are dropped. An empty image list
        // fails here.
        Object firstImage = docItem.getImgList().get(0);
        OOOO0O0_2.OOOO000(firstImage, "docItem.imgList[0]");
        OcrItem ocrItem = db.createOcrItem(dateValue, name, (String)firstImage, "");
        ocrItem.setId(docItem.getId());
        return ocrItem;
    }
}
