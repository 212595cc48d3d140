package com.alvotra.android.net.json;

/**
 * Older name of com.alvotra.common.model.DataInvitationCode: the invitation page data.
 */
public class DataInvitationCode extends com.alvotra.common.model.DataInvitationCode {
}
