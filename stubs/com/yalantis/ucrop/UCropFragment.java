/* Stand-in for uCrop's fragment (com.yalantis.ucrop), whose served build does not mix with androidx:
   the app only keeps a field of this type. */
package com.yalantis.ucrop;

/**
 * Unlike uCrop's, this class is no Fragment.
 */
public class UCropFragment {
}
