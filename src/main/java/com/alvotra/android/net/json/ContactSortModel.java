/*
 * Contact entry prepared for a sorted, letter-indexed list: it adds sort letters, a spell token
 * and a digits-only number to the inherited contact fields. Two instances are equal when name, tel
 * and sortKey all match, nulls included, and hashCode uses the same three fields, so the pair
 * stays consistent in hash sets and maps.
 */
package com.alvotra.android.net.json;

import com.alvotra.android.db.entity.ContactInfo;

import java.io.Serializable;

public class ContactSortModel extends ContactInfo implements Serializable {
    public String sortLetters;  //显示数据拼音的首字母

    /**
     * Starts with empty strings rather than nulls, so simpleSpell, wholeSpell and chName can be
     * read without null checks.
     */
    public ContactSortToken sortToken = new ContactSortToken();
    public String sortKey; //首字母

    public String simpleNumber;

    public static class ContactSortToken implements Serializable {
        public String simpleSpell = "";  //简拼
        public String wholeSpell = "";   //全拼
        public String chName = "";
    }

    public ContactSortModel() {
    }

    /**
     * Fills the inherited fields; simpleNumber is set only when tel is non-null and otherwise
     * stays null.
     */
    public ContactSortModel(String name, String tel, String addr, String com, String em, String im, String pe, String ct, String sortKey) {
        this.name = name;
        this.tel = tel;
        this.addr = addr;
        this.com = com;
        this.em = em;
        this.im = im;
        this.pe = pe;
        this.ct = ct;
        this.sortKey = sortKey;

        if (tel != null) {
            // Drops every hyphen and whitespace character, so "138-1234 5678" becomes
            // "13812345678".
            this.simpleNumber = tel.replaceAll("\\-|\\s", "");
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + ((tel == null) ? 0 : tel.hashCode());
        return prime * result + ((sortKey == null) ? 0 : sortKey.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals a ContactSortModel, even
        // when the three fields match.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ContactSortModel other = (ContactSortModel) obj;
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (tel == null) {
            if (other.tel != null) {
                return false;
            }
        } else if (!tel.equals(other.tel)) {
            return false;
        }
        if (sortKey == null) {
            if (other.sortKey != null) {
                return false;
            }
        } else if (!sortKey.equals(other.sortKey)) {
            return false;
        }
        return true;
    }
}
