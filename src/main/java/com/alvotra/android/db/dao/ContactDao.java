/*
 * Reads and writes the Android contacts provider: it checks whether a phone number exists, inserts
 * a simple contact, builds a sorted list of contact models, and rebuilds one contact named after
 * the app that holds a set of phone numbers. getContactsList walks aggregated contacts in
 * localized sort-key order and calls getContactInfo for each one to fold its Data rows into a
 * ContactSortModel. It then takes the index letter from getSortLetterBySortKey, falls back to
 * getSortLetter (a pinyin lookup of the name's first character) when that gives null, and builds
 * the search token with parseSortKey. Every method is static and keeps no state between calls.
 */
package com.alvotra.android.db.dao;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.alvotra.android.AlvoTraApplication;
import com.alvotra.android.R;
import com.alvotra.android.net.json.ContactSortModel;
import com.alvotra.android.util.L;
import com.alvotra.android.util.Utils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;

public class ContactDao extends IcarDao {
    public static final String TAG = "ContactDao";
    /**
     * Matches one or more consecutive characters in the CJK unified ideograph range U+4E00–U+9FA5;
     * parseSortKey splits on it, so the Han characters are dropped and only the Latin spellings
     * between them remain.
     */
    public static final String CHREG = "[\\u4E00-\\u9FA5]+";

    /**
     * Phone.NUMBER is the provider's DATA1 column, so this matches any Data row whose DATA1 equals
     * phone exactly; the comparison is plain string equality, so "138 0000" and "1380000" count as
     * different numbers.
     */
    public static boolean isExistPhone(Context context, String phone) {
        Cursor cursor = context.getContentResolver().query(
                ContactsContract.Data.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.NUMBER + "=?",
                new String[]{phone}, null);
        if (cursor.getCount() > 0) {
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    /**
     * The empty raw contact is inserted first because every Data row must carry a RAW_CONTACT_ID;
     * the name row and the mobile phone row are each skipped when their value is the empty string,
     * and true is returned whatever the inserts produced.
     */
    public static boolean insertContacts(Context context, String name, String number) {
        ContentValues values = new ContentValues();
        Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContactUri);

        if (!"".equals(name)) {
            // The same ContentValues is reused, so clearing it keeps the fields of one row out of
            // the next.
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }
        if (!"".equals(number)) {
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        }
        return true;
    }


    /**
     * name_raw_contact_id is the raw contact that supplies the contact's display name, so its Data
     * rows are the ones getContactInfo reads. Any exception, a null cursor included, makes the
     * whole call return null rather than a partial list, so callers must handle null as well as an
     * empty list.
     */
    public static List<ContactSortModel> getContactsList(Context context) {
        List<ContactSortModel> list = new ArrayList<ContactSortModel>();
        try {
            ContentResolver cr = context.getContentResolver();
            //获取所有联系人
            Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, new String[]{"name_raw_contact_id", ContactsContract.Contacts.SORT_KEY_PRIMARY}, null, null, ContactsContract.Contacts.SORT_KEY_PRIMARY + " COLLATE LOCALIZED ASC");
            ContactSortModel csm = null;
            String mSortKey = null;
            while (cur.moveToNext()) {
                int id = cur.getInt(cur.getColumnIndex("name_raw_contact_id"));
				String sortKey = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.SORT_KEY_PRIMARY));
                csm = getContactInfo(cr, id, sortKey);
                // A contact with no structured name is shown by its phone string; two numbers
                // "123" and "456" come back from getContactInfo as "123|456".
                if (Utils.isEmpty(csm.getName())) {
                    csm.setName(csm.getTel());
                }
                mSortKey = getSortLetterBySortKey(sortKey);
                // getSortLetterBySortKey returns null only for a null or blank sort key, and only
                // then is the letter taken from the name.
                if (mSortKey == null) {
                    mSortKey = getSortLetter(csm.getName());
                }
                L.e("contact:" + csm.getName() + "tel:" + csm.getTel());
                csm.sortLetters = mSortKey;
                // The token built from the provider's sort key holds the initials and full
                // spelling that a search over the list can match.
                csm.sortToken = parseSortKey(sortKey);
                if (csm != null)
                    list.add(csm);
            }
            cur.close();
        } catch (Exception e) {
            L.d(TAG, e.toString());
            return null;
        }

        return list;
    }

    /**
     * Reads all Data rows of one raw contact and folds them by mimetype. The last non-empty
     * structured name wins. Emails, phones, relations, postal addresses and IM handles are each
     * appended with a trailing '|', and organization fields are joined with no separator. Only the
     * phone string loses its final '|', so emails "a@x" and "b@y" give "a@x|b@y|" while phones "1"
     * and "2" give "1|2". Returns null when cr is null or when any step throws.
     */
    public static ContactSortModel getContactInfo(ContentResolver cr, int contactID, String sortKey) {
        if (cr == null)
            return null;
        Cursor cursor;
        ContactSortModel csm = null;
        StringBuilder organization = new StringBuilder();
        StringBuilder phone = new StringBuilder();
        StringBuilder im = new StringBuilder();
        StringBuilder address = new StringBuilder();
        StringBuilder email = new StringBuilder();
        StringBuilder relation = new StringBuilder();
        String name = null;
        String phone_type = null;
        try {
            // DATA2, DATA4 and DATA5 are projected because Organization rows keep their extra fields
            // in DATA4 and DATA5 and Phone rows keep their type in DATA2.
            cursor = cr.query(ContactsContract.Data.CONTENT_URI,
                    new String[]{ContactsContract.Data.MIMETYPE,
                            ContactsContract.Data.DATA1,
                            ContactsContract.Data.DATA2,
                            ContactsContract.Data.DATA4,
                            ContactsContract.Data.DATA5,}, ContactsContract.Data.RAW_CONTACT_ID + "=?",
                    new String[]{String.valueOf(contactID)}, null);
            while (cursor.moveToNext()) {
                String mimeType = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.MIMETYPE));
                String data1 = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA1));

                if (ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    if (!TextUtils.isEmpty(data1))
                        name = data1;
                } else if (ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    if (!TextUtils.isEmpty(data1))
                        email.append(data1 + "|");
                } else if (ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    if (!TextUtils.isEmpty(data1))
                        phone.append(data1 + "|");
                    // Overwritten on each phone row, so with several numbers only the last row's
                    // type survives; DATA2 holds the type code as text, e.g. "2" for
                    // Phone.TYPE_MOBILE.
                    phone_type = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA2));
                } else if (ContactsContract.CommonDataKinds.Relation.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    if (!TextUtils.isEmpty(data1))
                        relation.append(data1 + "|");
                } else if (ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    if (!TextUtils.isEmpty(data1))
                        address.append(data1 + "|");
                } else if (ContactsContract.CommonDataKinds.Organization.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // In the provider's Organization layout DATA1 is the company, DATA4 the job
                    // title and DATA5 the department; they are appended in the order DATA1, DATA4,
                    // DATA5 whatever the local variable names say.
                    String company = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA4));
                    String title = cursor.getString(cursor.getColumnIndex(ContactsContract.Data.DATA5));
                    if (!TextUtils.isEmpty(data1))
                        organization.append(data1);
                    if (!TextUtils.isEmpty(company))
                        organization.append(company);
                    if (!TextUtils.isEmpty(title))
                        organization.append(title);
                } else if (ContactsContract.CommonDataKinds.Im.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    if (!TextUtils.isEmpty(data1))
                        im.append(data1 + "|");
                }
            }
            cursor.close();
            // Strips the trailing separator so the stored phone string has '|' only between
            // numbers.
            if (phone.length() > 0 && phone.charAt(phone.length() - 1) == '|')
                phone.deleteCharAt(phone.length() - 1);
            csm = new ContactSortModel(name, phone.toString(), address.toString(), organization.toString(), email.toString(), im.toString(), relation.toString(), phone_type, sortKey);
            L.d(TAG, csm.toString());
        } catch (Exception e) {
            L.d(TAG, e.toString());
        }


        return csm;
    }

    /**
     * Returns the upper-cased first character of the trimmed sort key when it is an ASCII letter,
     * "#" for any other first character, and null only for null or blank input; for example "
     * zhang san" gives "Z" and "3com" gives "#".
     */
    public static String getSortLetterBySortKey(String sortKey) {
        if (sortKey == null) {
            return null;
        }
        if ("".equals(sortKey.trim())) {
            return null;
        }
        String letter = "#";
        letter = sortKey.trim().substring(0, 1);

        letter = letter.toUpperCase(Locale.CHINESE);


        if (letter.matches("[A-Za-z]")) {
            return letter.toUpperCase(Locale.CHINESE);
        } else {
            return "#";
        }

    }

    /**
     * An empty name gives "#", and a name starting with an ASCII letter gives that letter in upper
     * case; any other first character is passed to pinyin4j for its Hanyu pinyin readings.
     */
    public static String getSortLetter(String name) {
        String letter = "#";
        if (Utils.isEmpty(name)) {
            return letter;
        }
        //汉字转换成拼音
        char alphabet = name.charAt(0);
        String firstLetters = String.valueOf(alphabet);
        if (firstLetters.matches("[A-Za-z]")) {
            return firstLetters.toUpperCase(Locale.CHINESE);
        }

        String[] strs = PinyinHelper.toHanyuPinyinStringArray(alphabet);
        // The regex matches exactly one letter, so the first reading is used only when it is a
        // single ASCII letter; any other reading leaves the result at "#".
        if (strs[0].matches("[A-Za-z]")) {
            letter = strs[0].toUpperCase(Locale.CHINESE);
        }

        return letter;

    }

    /**
     * Removes spaces, splits around Han runs, and for each non-empty piece appends its first
     * character to simpleSpell and the whole piece to wholeSpell, on top of the values the token
     * starts with. For example "ZHANG 张 SAN 三" becomes "ZHANG张SAN三", splits into "ZHANG" and
     * "SAN", and adds "ZS" and "ZHANGSAN". A null or empty key returns the token as constructed.
     */
    public static ContactSortModel.ContactSortToken parseSortKey(String sortKey) {
        ContactSortModel.ContactSortToken token = new ContactSortModel.ContactSortToken();
        if (sortKey != null && sortKey.length() > 0) {
            sortKey = sortKey.replace(" ", "");
            String[] strs = sortKey.split(CHREG);
            for (String str : strs) {
                if (str.length() > 0) {
                    token.simpleSpell += str.charAt(0);
                    token.wholeSpell += str;
                }
            }

        }
        return token;
    }

    /**
     * Removes every contact and raw contact whose display name equals the app name, then creates a
     * new raw contact with that name, the app icon as its photo, and each string in arrayList as a
     * work number. Returns false when either query gives a null cursor or any step throws; both
     * cursors are closed in the finally block on every path.
     */
    public static boolean addPPIVRContact(ArrayList<String> arrayList) {
        Cursor cursor = null;
        String app_name = Utils.getAppName();
        Cursor rawCursor = null;
        ContentResolver cr = AlvoTraApplication.getContext().getContentResolver();
        try {
            cursor = cr.query(ContactsContract.Contacts.CONTENT_URI, new String[]{
                            ContactsContract.Contacts._ID,},
                    ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[]{String.valueOf(app_name)}, null);
            rawCursor = cr.query(ContactsContract.RawContacts.CONTENT_URI,
                    new String[]{ContactsContract.RawContacts.CONTACT_ID,},
                    ContactsContract.Contacts.DISPLAY_NAME + "=?", new String[]{String.valueOf(app_name)}, null);

            if (cursor == null || rawCursor == null) {
                L.i(TAG, "may not have the permission!");
                return false;
            }

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    long _id = cursor.getLong(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    // Deletes by aggregated contact id, one row per match found by the first
                    // query.
                    cr.delete(ContactsContract.Contacts.CONTENT_URI, ContactsContract.Contacts._ID + "=?", new String[]{_id + ""});
                    L.i(TAG, "delete " + "_id:" + _id);
                }
            }

            //delete PPIVR if exist
            if (rawCursor.getCount() > 0) {
                while (rawCursor.moveToNext()) {
                    // Second pass over the raw contacts table: each matching raw row's CONTACT_ID
                    // is used to delete all raw contacts under that contact.
                    long contractId = rawCursor.getLong(rawCursor.getColumnIndex(ContactsContract.RawContacts.CONTACT_ID));
                    cr.delete(ContactsContract.RawContacts.CONTENT_URI, ContactsContract.RawContacts.CONTACT_ID + "=?", new String[]{contractId + ""});
                    L.i(TAG, "delete contractId" + contractId);
                }
            }

            ContentValues values = new ContentValues();
            // A fresh empty raw contact supplies the id that the name, photo and phone rows below
            // all reference.
            Uri rawContactUri = cr.insert(ContactsContract.RawContacts.CONTENT_URI, values);
            long rawContactId = ContentUris.parseId(rawContactUri);
            L.i(TAG, "raw contract id:" + rawContactId);

            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, app_name);
            cr.insert(ContactsContract.Data.CONTENT_URI, values);
            //add for icon
            Bitmap photo = BitmapFactory.decodeResource(AlvoTraApplication.getContext().getResources(), R.drawable.icon);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value of 100 has no effect on the stored bytes.
            photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] photoBytes = baos.toByteArray();
            values.clear();
            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
            values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
            values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, photoBytes);
            cr.insert(ContactsContract.Data.CONTENT_URI, values);

            // write phone numbers
            for (String aString : arrayList) {
                // One Phone row is written per list entry, so duplicates are stored twice and an
                // empty list leaves a contact with only a name and a photo.
                values.clear();
                values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_WORK);
                values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, aString);
                cr.insert(ContactsContract.Data.CONTENT_URI, values);
            }

        } catch (Exception e) {
            L.e("ivr write failed! " + e.toString());
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            if (rawCursor != null) {
                rawCursor.close();
            }
        }

        return true;
    }
}
