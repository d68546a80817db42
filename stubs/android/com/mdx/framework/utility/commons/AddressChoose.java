/** Stand-in for the outside framework's AddressChoose: the data source handed to DataSelectDialog (only constructed). */
package com.mdx.framework.utility.commons;

public class AddressChoose {
}
