// Stand-in for the Play billing library (see BillingClient): a product of catalogue.tsv (sku, title, price).
package com.android.billingclient.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

public class SkuDetails {
    private final String sku;
    private final String title;
    private final String price;

    private SkuDetails(String[] row) {
        sku = row[0];
        title = row[1];
        price = row[2];
    }

    /**
     * The Play library has no lookup like this; this stub reads the sku from a bundled
     * tab-separated resource, and an unknown sku gives null.
     */
    static SkuDetails find(String sku) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                SkuDetails.class.getResourceAsStream("catalogue.tsv"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                String[] row = line.split("\t");
                if (row[0].equals(sku)) {
                    return new SkuDetails(row);
                }
            }
            return null;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getSku() {
        return sku;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
