/* Stand-in for the rate-app library's listener (com.appaspect.rateapp), which no registry here serves. */
package com.appaspect.rateapp.ratinglibrary;

public interface LaterListener {
    void onLater();
}
