/*
 * Gson model for one page of receipt history: a receipt id, a cancel prompt and a list of
 * ReceiptInfo rows, with hasNext read as a raw int. Missing keys leave references null and hasNext
 * at 0, so callers reading receiptsList must expect null as well as an empty list.
 */
package com.alvotra.android.net.json;

import com.google.gson.annotations.SerializedName;
import com.alvotra.common.net.impl.Data;

import java.io.Serializable;
import java.util.List;

public class DataReceiptHistory extends Data implements Serializable {

	@SerializedName("receipt_id")
	private String receiptId;
	@SerializedName("cancel")
	private CancelEntity cancelInfo;
	/**
	 * Kept as the raw integer from "has_next"; this class gives it no boolean meaning.
	 */
	@SerializedName("has_next")
	private int hasNext;
	@SerializedName("list")
	private List<ReceiptInfo> receiptsList;

	public String getReceiptId() {
		return receiptId;
	}

	public void setReceiptId(String receiptId) {
		this.receiptId = receiptId;
	}

	public void setCancelInfo(CancelEntity cancelInfo) {
		this.cancelInfo = cancelInfo;
	}

	public void setHasNext(int hasNext) {
		this.hasNext = hasNext;
	}

	public void setReceiptsList(List<ReceiptInfo> receiptsList) {
		this.receiptsList = receiptsList;
	}

	public CancelEntity getCancelInfo() {
		return cancelInfo;
	}

	public int getHasNext() {
		return hasNext;
	}

	public List<ReceiptInfo> getReceiptsList() {
		return receiptsList;
	}

	/**
	 * Title and message are unannotated and so map to the JSON keys "title" and "message" inside
	 * the "cancel" object.
	 */
	public static class CancelEntity implements Serializable {
		private String message;
		private String title;

		public void setTitle(String title) {
			this.title = title;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public String getTitle() {
			return title;
		}

		public String getMessage() {
			return message;
		}
	}

	public static class ReceiptInfo implements Serializable {
		@SerializedName("receipt_id")
		private String id;
		@SerializedName("create_time")
		private String cTime;
		private String title;
		/**
		 * Read as a String here, unlike the double under the same key in DataReceiptCheck, so the
		 * server's text is kept exactly. A bare JSON number is also accepted and stored in its
		 * string form.
		 */
		@SerializedName("total_fee")
		private String totalFee;
		private String status;
		@SerializedName("is_show_cancel")
		private int isShowCancel;

		public void setId(String id) {
			this.id = id;
		}

		public void setCTime(String cTime) {
			this.cTime = cTime;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTotalFee(String totalFee) {
			this.totalFee = totalFee;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public void setIsShowCancel(int isShowCancel) {
			this.isShowCancel = isShowCancel;
		}

		public String getId() {
			return id;
		}

		public String getCTime() {
			return cTime;
		}

		public String getTitle() {
			return title;
		}

		public String getTotalFee() {
			return totalFee;
		}

		public String getStatus() {
			return status;
		}

		public int getIsShowCancel() {
			return isShowCancel;
		}

	}
}
