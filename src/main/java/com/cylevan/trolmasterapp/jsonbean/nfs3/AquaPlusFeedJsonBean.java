/*
 * Declares an empty class with no fields or methods, so an instance carries no data.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs3;

public class AquaPlusFeedJsonBean {
}
