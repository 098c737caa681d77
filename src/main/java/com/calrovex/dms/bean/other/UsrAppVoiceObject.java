package com.calrovex.dms.bean.other;

/**
 * Gson bean: one row of the list that the server returns for {@code getUserAppVoiceMsg}.
 */
public class UsrAppVoiceObject {
}
