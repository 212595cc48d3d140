/*
 * Models the JSON for a three-level vehicle picker: brands grouped by an index key, then genres
 * grouped under a second key, then models grouped by year. DataSelectCar holds one picked path
 * through those levels. Gson fills the annotated fields, and the addNoLimit helpers afterwards
 * prepend a "no_limit" entry built by the createNoLimit factories, whose label comes from a string
 * resource. Brands and genres compare equal by id alone, and DataSelectCar compares selections
 * through those equals methods.
 */
package com.alvotra.common.model;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.R;
import com.alvotra.common.net.Data;
import com.alvotra.common.utils.ResourceUtil;
import com.alvotra.common.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Brand-level response that Gson fills from "hot_list" and "info"; either list stays null when its
 * key is absent.
 */
public class DataNewVehicles extends Data {

    @SerializedName("hot_list")
    private ArrayList<ParentBrand> hotBrandList;
    @SerializedName("info")
    private ArrayList<LetterBrand> letterBrandList;

    public ArrayList<ParentBrand> getHotBrandList() {
        return hotBrandList;
    }

    public void setHotBrandList(ArrayList<ParentBrand> hotBrandList) {
        this.hotBrandList = hotBrandList;
    }

    /**
     * Creates the grouped list if Gson left it null, then inserts a "#" group holding only the
     * no-limit brand at index 0, so it always shows first. Nothing checks for an existing one, so
     * each call prepends another such group.
     */
    public void addNoLimit2LetterBrandsList() {
        if (letterBrandList == null) {
            letterBrandList = new ArrayList<>();
        }
        letterBrandList.add(0, LetterBrand.createNoLimit());
    }

    public ArrayList<LetterBrand> getLetterBrandList() {
        return letterBrandList;
    }

    /**
     * One index group: the key comes from "left_key" and its brands from "link".
     */
    public static class LetterBrand implements Serializable {

        @SerializedName("left_key")
        private String letter;
        @SerializedName("link")
        private ArrayList<ParentBrand> brandList;

        public String getLetter() {
            return letter;
        }

        public void setLetter(String letter) {
            this.letter = letter;
        }

        public ArrayList<ParentBrand> getBrandList() {
            return brandList;
        }

        public void setBrandList(ArrayList<ParentBrand> brandList) {
            this.brandList = brandList;
        }

        /**
         * Builds the group that addNoLimit2LetterBrandsList prepends: the letter "#" with a
         * one-element list containing ParentBrand.createNoLimit().
         */
        public static LetterBrand createNoLimit() {
            LetterBrand letterBrand = new LetterBrand();
            letterBrand.setLetter("#");
            ArrayList<ParentBrand> parentBrandsList = new ArrayList<>();
            parentBrandsList.add(ParentBrand.createNoLimit());
            letterBrand.setBrandList(parentBrandsList);
            return letterBrand;
        }
    }

    public static class ParentBrand implements Serializable {
        private boolean lastItem;

        private String pinyinHeader;

        public boolean isLastItem() {
            return lastItem;
        }

        public void setLastItem(boolean lastItem) {
            this.lastItem = lastItem;
        }

        public String getPinyinHeader() {
            return pinyinHeader;
        }

        public void setPinyinHeader(String pinyinHeader) {
            this.pinyinHeader = pinyinHeader;
        }

        @SerializedName("parent_brand_id")
        private String brandId;
        @SerializedName("parent_brand_name")
        private String brandName;

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
        /**
         * Returns brandName, so anything that renders the object through toString shows the brand
         * name; it is null when no name was set.
         */
        @Override
        public String toString() {
            return brandName;
        }

        /**
         * Sentinel brand with id "no_limit" and the localized R.string.no_limit label; equals
         * treats it as the same brand as any other instance carrying that id.
         */
        public static ParentBrand createNoLimit() {
            ParentBrand parentBrand = new ParentBrand();
            parentBrand.setBrandId("no_limit");
            parentBrand.setBrandName(ResourceUtil.getString(R.string.no_limit));
            return parentBrand;
        }
        /**
         * Equality uses brandId alone, so a brand chosen from one parsed list matches its
         * counterpart in a freshly parsed list even if other fields differ. The receiver's brandId
         * is dereferenced first and must be non-null; an argument with a null id simply gives
         * false.
         */
        @Override
        public boolean equals(Object obj) {
            if(!(obj instanceof ParentBrand)) {
                return false;
            }
            ParentBrand p = (ParentBrand)obj;
            if(this.brandId.equals(p.getBrandId())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Genre-level response for one brand ("parent_brand_id" and "parent_brand_name"), with its
     * genres grouped under "info".
     */
    public static class DataGenre extends Data {

        @SerializedName("parent_brand_name")
        private String brandName;
        @SerializedName("parent_brand_id")
        private String brandId;
        @SerializedName("info")
        private ArrayList<InExportGenre> importGenres;

        public ArrayList<InExportGenre> getImportGenres() {
            return importGenres;
        }

        public void setImportGenres(ArrayList<InExportGenre> importGenres) {
            this.importGenres = importGenres;
        }

        public String getBrandId() {
            return brandId;
        }

        public void setBrandId(String brandId) {
            this.brandId = brandId;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }
        /**
         * Prepends the no-limit genre to every group in importGenres, and returns early when
         * Utils.isEmpty reports the list empty. As with the brand helper, a second call adds a
         * second sentinel to each group.
         */
        public void addNoLimit2DataGenre() {
            if(Utils.isEmpty(importGenres)) {
                return;
            }
            for (InExportGenre genre : importGenres) {
                genre.addNoLimit2GenresList();
            }
        }
    }



    /**
     * One genre group, keyed by "left_key" and holding its genres under "link".
     */
    public static class InExportGenre implements Serializable {

        @SerializedName("left_key")
        private String inExport;
        @SerializedName("link")
        private ArrayList<ParentGenre> parentGenres;

        public String getInExport() {
            return inExport;
        }

        public void setInExport(String inExport) {
            this.inExport = inExport;
        }

        public ArrayList<ParentGenre> getParentGenres() {
            return parentGenres;
        }

        public void setParentGenres(ArrayList<ParentGenre> parentGenres) {
            this.parentGenres = parentGenres;
        }

        /**
         * Follows the same pattern as the brand helper: it creates the list if it is null, then
         * inserts the sentinel at index 0.
         */
        public void addNoLimit2GenresList() {
            if(parentGenres == null) {
                parentGenres = new ArrayList<>();
            }
            parentGenres.add(0, ParentGenre.createNoLimit());
        }
    }

    public static class ParentGenre implements Serializable {

        @SerializedName("parent_genre_name")
        private String genreName;
        @SerializedName("parent_genre_id")
        private String genreId;

        public String getGenreId() {
            return genreId;
        }

        public void setGenreId(String genreId) {
            this.genreId = genreId;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }

        /**
         * Genre counterpart of ParentBrand.createNoLimit, using the same "no_limit" id and the
         * same resource label.
         */
        public static ParentGenre createNoLimit() {
            ParentGenre parentGenre = new ParentGenre();
            parentGenre.setGenreId("no_limit");
            parentGenre.setGenreName(ResourceUtil.getString(R.string.no_limit));
            return parentGenre ;
        }
        /**
         * Equality uses genreId only. As in ParentBrand.equals, the receiver's id must be
         * non-null.
         */
        @Override
        public boolean equals(Object obj) {
            if(!(obj instanceof ParentGenre)) {
                return false;
            }
            ParentGenre p = (ParentGenre)obj;
            if(this.genreId.equals(p.getGenreId())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Model-level response for one genre, with its models grouped per year under "info".
     */
    public static class DataModel extends Data {

        @SerializedName("parent_genre_name")
        private String genreName;
        @SerializedName("parent_genre_id")
        private String genreId;
        @SerializedName("info")
        private ArrayList<YearModel> yearModels;

        public ArrayList<YearModel> getYearModels() {
            return yearModels;
        }

        public void setYearModels(ArrayList<YearModel> yearModels) {
            this.yearModels = yearModels;
        }

        public String getGenreId() {
            return genreId;
        }

        public void setGenreId(String genreId) {
            this.genreId = genreId;
        }

        public String getGenreName() {
            return genreName;
        }

        public void setGenreName(String genreName) {
            this.genreName = genreName;
        }
    }

    /**
     * One year group: the year comes from "left_key" and the models from "link". Gson binds the
     * parentModels field declared below the accessors just the same.
     */
    public static class YearModel implements Serializable {

        @SerializedName("left_key")
        private String year;

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        public ArrayList<ParentModel> getParentModels() {
            return parentModels;
        }

        public void setParentModels(ArrayList<ParentModel> parentModels) {
            this.parentModels = parentModels;
        }

        @SerializedName("link")
        private ArrayList<ParentModel> parentModels;
    }

    /**
     * One model entry. Both seat values ("sub_genre_seat" and "sub_genre_seat_static") stay as
     * strings, with no numeric conversion here.
     */
    public static class ParentModel implements Serializable {

        @SerializedName("sub_genre_id")
        private String modelId;
        @SerializedName("sub_genre_name")
        private String modelName;
        @SerializedName("sub_genre_seat")
        private String seat;
        @SerializedName("sub_genre_seat_static")
        private String fixSeat;

        public String getModelId() {
            return modelId;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelName() {
            return modelName;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public String getSeat() {
            return seat;
        }

        public void setSeat(String seat) {
            this.seat = seat;
        }

        public String getFixSeat() {
            return fixSeat;
        }

        public void setFixSeat(String fixSeat) {
            this.fixSeat = fixSeat;
        }
    }

    public static class DataSelectCar implements Serializable {
        private ParentBrand parentBrand;
        private ParentGenre parentGenre;
        private ParentModel parentModel;
        private String inExport,year;

        public ParentBrand getParentBrand() {
            return parentBrand;
        }

        public void setParentBrand(ParentBrand parentBrand) {
            this.parentBrand = parentBrand;
        }

        public ParentGenre getParentGenre() {
            return parentGenre;
        }

        public void setParentGenre(ParentGenre parentGenre) {
            this.parentGenre = parentGenre;
        }

        public ParentModel getParentModel() {
            return parentModel;
        }

        public void setParentModel(ParentModel parentModel) {
            this.parentModel = parentModel;
        }

        public String getInExport() {
            return inExport;
        }

        public void setInExport(String inExport) {
            this.inExport = inExport;
        }

        public String getYear() {
            return year;
        }

        public void setYear(String year) {
            this.year = year;
        }

        /**
         * Only brand and genre take part; model, inExport and year are ignored. For example,
         * {brand "12", genre "7", model "a"} equals {brand "12", genre "7", model "b"}, because
         * both ids match through ParentBrand.equals and ParentGenre.equals. The result is false
         * whenever this object's brand or genre is null, whatever the other object holds.
         */
        @Override
        public boolean equals(Object obj) {
            if(!(obj instanceof DataSelectCar)) {
                return false;
            }

            DataSelectCar p = (DataSelectCar)obj;
            if(parentBrand != null&&parentGenre != null&&parentBrand.equals(p.getParentBrand())&&parentGenre.equals(p.getParentGenre())) {
                return true;
            }
            return false;
        }
    }
}
