/*
 * Stand-in for the ticket product's process categories: each array names one category, its
 * process-type name first.
 */
package jp.co.pelvalix.pia.ticket;

public class TicketProcessCategoryMap {

    public static final String[] TYPES_OUTLINEPDF = { "OutlinePDF" };

    public static final String[] TYPES_RIPedPDF = { "RIPedPDF" };
}
