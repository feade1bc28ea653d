package com.rallelix;

/**
 * BR under the name the language dialog's binding uses.
 */
public class BindingFieldIds extends BR {
}
