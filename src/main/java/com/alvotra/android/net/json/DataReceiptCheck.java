/*
 * Gson model for a receipt-check response. Each field is filled from the JSON key named in its
 * @SerializedName, or from the field's own name when there is no annotation (content, title, key,
 * value, money, trip, name). The top level carries fees, texts and links, and points to two nested
 * objects: ElectronicInvoice, and ReceiptWayEntity, which in turn holds one MoneyEntity and one
 * TripEntity. Keys absent from the JSON leave references null, the int at 0 and the double at 0.0.
 * Every nested type implements Serializable, so the fields can go through Java serialization; a
 * new field whose type is not Serializable would make that throw NotSerializableException.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;

public class DataReceiptCheck extends Data implements Serializable {

	/**
	 * Unannotated, so it maps to the JSON key "content"; renaming this field changes the key Gson
	 * looks for.
	 */
	private String content;
	@SerializedName("electronic_invoice")
	private ElectronicInvoice electronicInvoice;
	@SerializedName("express_instruct")
	private String expressInstruct;
	/**
	 * An int, so a fractional number such as 5.5 under this key does not fit; Gson fails the parse
	 * rather than rounding.
	 */
	@SerializedName("free_express_fee")
	private int freeExpressFee;
	@SerializedName("receipt_instruct_link")
	private String receiptInstructLink;
	@SerializedName("receipt_instruct_note")
	private String receiptInstructNote;
	/**
	 * The field name differs from its key "tax_description_link". Only the annotation string
	 * decides the mapping, so the field and its accessors can be renamed freely but the string
	 * cannot.
	 */
	@SerializedName("tax_description_link")
	private String receiptNumberTipUrl;
	@SerializedName("receipt_way")
	private ReceiptWayEntity receiptWay;
	@SerializedName("receipt_way_url")
	private String receiptWayUrl;
	@SerializedName("submit_dialog_txt")
	private String submitDialogTxt;
	private String title;
	/**
	 * Filled from "tax_id" despite the field name, and read and written only through
	 * getHistroyNumber and setHistroyNumber.
	 */
	@SerializedName("tax_id")
	private String histroyNumber;
	
	public String getHistroyNumber() {
		return histroyNumber;
	}

	public void setHistroyNumber(String histroyNumber) {
		this.histroyNumber = histroyNumber;
	}

	/**
	 * Declared below the accessors above, which has no effect on Gson mapping; a JSON value of
	 * 12.5 is kept as 12.5.
	 */
	@SerializedName("total_fee")
	private double totalFee;

	public ElectronicInvoice getElectronicInvoice() {
		return electronicInvoice;
	}

	public void setElectronicInvoice(ElectronicInvoice electronicInvoice) {
		this.electronicInvoice = electronicInvoice;
	}

	public String getReceiptNumberTipUrl() {
		return receiptNumberTipUrl;
	}

	public void setReceiptNumberTipUrl(String receiptNumberTipUrl) {
		this.receiptNumberTipUrl = receiptNumberTipUrl;
	}

	public void setTotalFee(double totalFee) {
		this.totalFee = totalFee;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setReceiptWay(ReceiptWayEntity receiptWay) {
		this.receiptWay = receiptWay;
	}

	public void setFreeExpressFee(int freeExpressFee) {
		this.freeExpressFee = freeExpressFee;
	}

	public void setReceiptWayUrl(String receiptWayUrl) {
		this.receiptWayUrl = receiptWayUrl;
	}

	public void setExpressInstruct(String expressInstruct) {
		this.expressInstruct = expressInstruct;
	}

	public void setReceiptInstructNote(String receiptInstructNote) {
		this.receiptInstructNote = receiptInstructNote;
	}

	public void setReceiptInstructLink(String receiptInstructLink) {
		this.receiptInstructLink = receiptInstructLink;
	}

	public void setSubmitDialogTxt(String submitDialogTxt) {
		this.submitDialogTxt = submitDialogTxt;
	}

	public double getTotalFee() {
		return totalFee;
	}

	public String getTitle() {
		return title;
	}

	public String getContent() {
		return content;
	}

	public ReceiptWayEntity getReceiptWay() {
		return receiptWay;
	}

	public int getFreeExpressFee() {
		return freeExpressFee;
	}

	public String getReceiptWayUrl() {
		return receiptWayUrl;
	}

	public String getExpressInstruct() {
		return expressInstruct;
	}

	public String getReceiptInstructNote() {
		return receiptInstructNote;
	}

	public String getReceiptInstructLink() {
		return receiptInstructLink;
	}

	public String getSubmitDialogTxt() {
		return submitDialogTxt;
	}

	/**
	 * Static nested, so Gson can create it without an outer instance. "info" lands in alertInfo,
	 * while key and value are unannotated and map to JSON keys of the same names.
	 */
	public static class ElectronicInvoice implements Serializable {
		@SerializedName("info")
		private String alertInfo;
		@SerializedName("email")
		private String email;
		@SerializedName("email_tip")
		private String emailTip;
		private String key;
		private String value;

		public String getKey() {
			return key;
		}

		public void setKey(String key) {
			this.key = key;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String getAlertInfo() {
			return alertInfo;
		}

		public void setAlertInfo(String alertInfo) {
			this.alertInfo = alertInfo;
		}

		public String getEmailTip() {
			return emailTip;
		}

		public void setEmailTip(String emailTip) {
			this.emailTip = emailTip;
		}

		public String getEmail() {
			return email;
		}

		public void setEmail(String email) {
			this.email = email;
		}
	}

	/**
	 * Holds two sub-objects, money and trip, each read from an unannotated key of the same name;
	 * either is null when the JSON omits it.
	 */
	public static class ReceiptWayEntity implements Serializable {
		private MoneyEntity money;
		private TripEntity trip;
		public void setMoney(MoneyEntity money) {
			this.money = money;
		}
		public void setTrip(TripEntity trip) {
			this.trip = trip;
		}
		public MoneyEntity getMoney() {
			return money;
		}
		public TripEntity getTrip() {
			return trip;
		}
		/**
		 * TripEntity and MoneyEntity have the same three fields and the same key mappings but are
		 * separate types, so a change to one is not carried into the other.
		 */
		public static class TripEntity implements Serializable {
			private String key;
			private String name;
			@SerializedName("dialog_txt")
			private String dialogTxt;

			public void setKey(String key) {
				this.key = key;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getKey() {
				return key;
			}

			public String getName() {
				return name;
			}

			public String getDialogTxt() {
				return dialogTxt;
			}

			public void setDialogTxt(String dialogTxt) {
				this.dialogTxt = dialogTxt;
			}
		}

		public static class MoneyEntity implements Serializable {
			private String key;
			private String name;
			@SerializedName("dialog_txt")
			private String dialogTxt;

			public void setKey(String key) {
				this.key = key;
			}

			public void setName(String name) {
				this.name = name;
			}

			public String getKey() {
				return key;
			}

			public String getName() {
				return name;
			}

			public String getDialogTxt() {
				return dialogTxt;
			}

			public void setDialogTxt(String dialogTxt) {
				this.dialogTxt = dialogTxt;
			}
		}
	}
}
