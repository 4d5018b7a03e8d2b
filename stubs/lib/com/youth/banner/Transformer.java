/*
 * Stand-in for Banner's page animations: the app uses only the default, a plain slide.
 */
package com.youth.banner;

public enum Transformer {
    Default
}
