/*
 * Wraps PdfViewActivity_.showPdf for the held activity in a Runnable to be run later.
 */
package com.daltalix.fhrinstruments.hospital.activity;

/**
 * pdf查看
 */
class PdfViewRunnable implements Runnable
{

    PdfViewRunnable(PdfViewActivity_ p)
    {
        activity = p;
    }

    @Override
    public void run()
    {
        PdfViewActivity_.showPdf(activity);
    }

    final PdfViewActivity_ activity;
}
