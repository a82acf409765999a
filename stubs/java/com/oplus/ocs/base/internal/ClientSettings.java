// Stands in for the Oplus OCS base SDK's ClientSettings: options handed to a client builder (none are read).
package com.oplus.ocs.base.internal;

public class ClientSettings {
}
