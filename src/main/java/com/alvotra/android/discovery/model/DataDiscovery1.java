/*
 * Turns the discovery response's module array into the flat, ordered row list that
 * DiscoveryAdapter renders. toList walks the modules in order: a pager module becomes one banner
 * row, and every other module becomes a title row. For goods_display, self_drive or ta_say, the
 * title row is followed by one row holding all of that module's cells. Each row gets its type
 * constant here, and the adapter later switches on that constant and casts to a subclass, so the
 * constant set must match the subclass created. Keys other than btnRight and the three nullable
 * recommend fields are read without checks and must be present.
 */
package com.alvotra.android.discovery.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.alvotra.common.net.Data;

import java.util.ArrayList;
import java.util.List;

public class DataDiscovery1 extends Data {
    /**
     * Raw module objects, each carrying a module_type key, that toList turns into rows.
     */
    private JsonArray modules = null;
    /**
     * Rows produced by toList; the method appends to this field and returns it directly rather
     * than a copy.
     */
    private List<BaseModel> mBaseModels = new ArrayList<>();

    /**
     * 将解析数据后生成的对象加入到list中并返回，用于adapter的组装
     *
     * @return mBaseModels
     */
    public List<BaseModel> toList() {
        // With no modules the result is null, not an empty list, so callers must check before
        // handing it to an adapter.
        if (modules == null) {
            return null;
        }
        // Counters declared once and reset by each loop that uses them.
        int moduleIndex, bannerIndex, cellIndex , photoIndex, labelIndex, taSayLabelIndex;
        JsonObject moduleObject;
        String moduleType;

        moduleIndex = 0;

        // Rows are appended in module order, so the list mirrors the response. For example, [pager
        // with 2 cells, goods_display with 3 cells, a module of any other type] gives Banner,
        // Title, GoodsDisplay, Title: four rows.
        while (moduleIndex < modules.size()) {
            moduleObject = modules.get(moduleIndex).getAsJsonObject();
            // module_type must exist on every module; JsonObject.get returns null for a missing
            // key, and the getAsString call then throws.
            moduleType = moduleObject.get("module_type").getAsString();
            //若module_type字段下的对象值为"pager",则新建轮播图对象，并获取存放数据
            if (moduleType.equals("pager")) {
                // A pager module yields exactly one banner row and no title row, however many
                // cells it has.
                BannerModel bannerModel = new BannerModel();
                bannerModel.type = BannerModel.TYPE_BANNER;
                JsonArray bannerCells = moduleObject.get("cells").getAsJsonArray();

                bannerIndex = 0;
                while (bannerIndex < bannerCells.size()) {
                    JsonObject banner = bannerCells.get(bannerIndex).getAsJsonObject();
                    JsonElement iconUrl = banner.get("icon");
                    // Each cell adds its icon string; a cell without icon, or with a JSON null
                    // icon, throws here.
                    bannerModel.iconUrls.add(iconUrl.getAsString());
                    bannerIndex++;
                }
                mBaseModels.add(bannerModel);
            }
            //将存放数据到标题model（包括主标题、副标题、简单快捷查看按钮的文字）
            else if (!moduleType.equals("pager")) {
                // Every non-pager module, including types not handled below, first gets a title
                // row; an unrecognised type produces only this row.
                TitleModel titleModel = new TitleModel();
                titleModel.type = TitleModel.TYPE_TITLE;
                titleModel.title = moduleObject.get("title").getAsString();
                titleModel.subTitle = moduleObject.get("subtitle").getAsString();
                // btnRight is optional: when it is absent, the title row is still added with
                // rightBtn and params left null.
                JsonElement btnRight = moduleObject.get("btnRight");
                JsonObject btnRightObject;

                if (btnRight == null) {
                    mBaseModels.add(titleModel);
                } else {
                    btnRightObject = btnRight.getAsJsonObject();
                    titleModel.rightBtn = btnRightObject.get("title").getAsString();
                    // The button's parameters sit two levels down, at btnRight.op.params.
                    titleModel.params = btnRightObject.get("op").getAsJsonObject().get("params").getAsString();
                    mBaseModels.add(titleModel);
                }
                //若moduleType字段为"goods_display"，则取出相应数据
                if (moduleType.equals("goods_display")) {
                    // A goods_display module adds one more row after its title, holding one
                    // BestModel per cell; 3 cells give a title row plus a GoodsDisplayModel whose
                    // list has 3 entries.
                    GoodsDisplayModel goodsDisplayModel = new GoodsDisplayModel();
                    goodsDisplayModel.type = GoodsDisplayModel.TYPE_BEST;
                    JsonArray goodsCells = moduleObject.get("cells").getAsJsonArray();

                    for (cellIndex = 0; cellIndex < goodsCells.size(); cellIndex++) {
                        JsonObject cell = goodsCells.get(cellIndex).getAsJsonObject();
                        BestModel bestModel = new BestModel();
                        bestModel.title = cell.get("title").getAsString();
                        bestModel.coverPhoto = cell.get("cover_photo").getAsString();
                        bestModel.laudNum = cell.get("laud_num").getAsString();
                        bestModel.readNum = cell.get("read_num").getAsString();
                        // is_laud is read as an int, unlike the counts above, which stay strings
                        // as sent.
                        bestModel.isLaud = cell.get("is_laud").getAsInt();
                        bestModel.params = cell.get("op").getAsJsonObject().get("params").getAsString();
                        // Labels are copied in array order; an empty array leaves the card's label
                        // list empty.
                        JsonArray labels = cell.get("labels").getAsJsonArray();
                        for (labelIndex = 0; labelIndex < labels.size(); labelIndex++) {
                            JsonElement label = labels.get(labelIndex);
                            bestModel.labels.add(label.getAsString());
                        }
                        goodsDisplayModel.bestModelList.add(bestModel);
                    }
                    mBaseModels.add(goodsDisplayModel);
                }
                //moduleType为"self_drive"时，则按照相应类型取出相应的数据
                if (moduleType.equals("self_drive")) {
                    // self_drive cells have the same keys as goods_display cells and are read the
                    // same way, into SelfDriveItemModel entries.
                    SelfDriveModel selfDriveModel = new SelfDriveModel();
                    selfDriveModel.type = SelfDriveModel.TYPE_SELF_DRIVE;
                    JsonArray selfDriveCells = moduleObject.get("cells").getAsJsonArray();

                    for (cellIndex = 0; cellIndex < selfDriveCells.size(); cellIndex++) {
                        JsonObject cell = selfDriveCells.get(cellIndex).getAsJsonObject();
                        SelfDriveItemModel selfDriveItemModel = new SelfDriveItemModel();
                        selfDriveItemModel.title = cell.get("title").getAsString();
                        selfDriveItemModel.coverPhoto = cell.get("cover_photo").getAsString();
                        selfDriveItemModel.laudNum = cell.get("laud_num").getAsString();
                        selfDriveItemModel.readNum = cell.get("read_num").getAsString();
                        selfDriveItemModel.isLaud = cell.get("is_laud").getAsInt();
                        selfDriveItemModel.params = cell.get("op").getAsJsonObject().get("params").getAsString();
                        JsonArray labels = cell.get("labels").getAsJsonArray();

                        for (labelIndex = 0; labelIndex < labels.size(); labelIndex++) {
                            JsonElement label = labels.get(labelIndex);
                            selfDriveItemModel.labels.add(label.getAsString());
                        }
                        selfDriveModel.selfDriveItemModelList.add(selfDriveItemModel);
                    }
                    mBaseModels.add(selfDriveModel);
                }
                //moduleType为"ta_say"时，则按相应类型取出相应的数据
                if (moduleType.equals("ta_say")) {
                    // ta_say cells carry author and post details plus a nested recommend object
                    // describing a car.
                    TaSayModel taSayModel = new TaSayModel();
                    taSayModel.type = TaSayModel.TYPE_TA_SAY;

                    JsonArray taSayCells = moduleObject.get("cells").getAsJsonArray();
                    for (cellIndex = 0; cellIndex < taSayCells.size(); cellIndex++) {
                        JsonObject cell = taSayCells.get(cellIndex).getAsJsonObject();
                        TaSayItemModel taSayItemModel = new TaSayItemModel();
                        taSayItemModel.title = cell.get("title").getAsString();
                        taSayItemModel.author = cell.get("author").getAsString();
                        taSayItemModel.authorHeadUrl = cell.get("author_head_url").getAsString();
                        taSayItemModel.content = cell.get("content").getAsString();
                        taSayItemModel.time = cell.get("time").getAsString();
                        taSayItemModel.isLaud = cell.get("is_laud").getAsInt();
                        taSayItemModel.laudNum = cell.get("laud_num").getAsString();
                        taSayItemModel.readNum = cell.get("read_num").getAsString();
                        taSayItemModel.params = cell.get("op").getAsJsonObject().get("params").getAsString();
                        // recommend must be an object, and its car_id, collect_num and price must
                        // be present and non-null.
                        JsonObject recommend = cell.get("recommend").getAsJsonObject();
                        taSayItemModel.carId = recommend.get("car_id").getAsString();
                        // as json null or string.
                        JsonElement carPhotoElement = recommend.get("car_photo");
                        // car_photo and brand_genre treat JSON null differently: car_photo becomes
                        // Java null.
                        taSayItemModel.carPhoto = carPhotoElement.isJsonNull() ? null : carPhotoElement.getAsString(); // have json null
                        // as json null or string.
                        JsonElement brandGenreElement = recommend.get("brand_genre");
                        // brand_genre becomes the four-letter text "null", so code checking for a
                        // missing brand must compare text, not test for null.
                        taSayItemModel.brandGenre = brandGenreElement.isJsonNull() ? "null" : brandGenreElement.getAsString(); // have json null
                        taSayItemModel.collectNum = recommend.get("collect_num").getAsString();
                        // as json null or int.
                        JsonElement isCollectElement = recommend.get("is_collect");
                        // A JSON null is_collect is treated as 0.
                        taSayItemModel.isCollect = isCollectElement.isJsonNull() ? 0 : isCollectElement.getAsInt(); // have json null
                        taSayItemModel.price = recommend.get("price").getAsString();

                        // car_photos must be present even when empty; its strings are copied in
                        // order.
                        JsonArray carPhotos = cell.get("car_photos").getAsJsonArray();
                        for (photoIndex = 0; photoIndex < carPhotos.size(); photoIndex++)
                        {
                            JsonElement photo = carPhotos.get(photoIndex);
                            taSayItemModel.carPhotos.add(photo.getAsString());
                        }

                        JsonArray labels = cell.get("labels").getAsJsonArray();
                        for (taSayLabelIndex = 0; taSayLabelIndex < labels.size(); taSayLabelIndex++) {
                            JsonElement label = labels.get(taSayLabelIndex);
                            taSayItemModel.labels.add(label.getAsString());
                        }
                        taSayModel.taSayItemModelList.add(taSayItemModel);
                    }
                    mBaseModels.add(taSayModel);
                }
            }
            moduleIndex++;
        }
        // Returns the field list, now holding every row built by this call.
        return mBaseModels;
    }
}
