/*
 * Builds a test description (name, description, image resource id, category and two int values)
 * through a nested builder. The builder's constructor takes the two required ints, the optional
 * fields are chained through add methods, and build() copies everything into a new model. The two
 * ints are final in both classes, so they can only come from the builder constructor.
 */
package com.galdedex.mhc.mhcmodels;

import androidx.annotation.NonNull;

public final class SingleTestDetailModel {

    private String name;
    private String desc;
    private int imageDrawableId;
    private String categoryName;
    private final int primaryValue;
    private final int secondaryValue;

    public SingleTestDetailModel(SingleTestDetailModel.TestBuilder builder) {
        this.name = builder.name;
        this.desc = builder.desc;
        this.imageDrawableId = builder.imageDrawableId;
        this.categoryName = builder.categoryName;
        this.primaryValue = builder.primaryValue;
        this.secondaryValue = builder.secondaryValue;
    }

    public static class TestBuilder {
        private String name;
        private String desc;
        private int imageDrawableId;
        private String categoryName;
        private final int primaryValue;
        private final int secondaryValue;

        public TestBuilder(int primaryValue, int secondaryValue) {
            this.primaryValue = primaryValue;
            this.secondaryValue = secondaryValue;
        }

        /**
         * These package-private static getters read a builder's fields, while the model's
         * constructor reads those fields directly.
         */
        static String getCategoryName(SingleTestDetailModel.TestBuilder testBuilder) {
            return testBuilder.categoryName;
        }

        static String getDesc(SingleTestDetailModel.TestBuilder testBuilder) {
            return testBuilder.desc;
        }

        static int getImageDrawableId(SingleTestDetailModel.TestBuilder testBuilder) {
            return testBuilder.imageDrawableId;
        }

        static String getName(SingleTestDetailModel.TestBuilder testBuilder) {
            return testBuilder.name;
        }

        static int getPrimaryValue(SingleTestDetailModel.TestBuilder testBuilder) {
            return testBuilder.primaryValue;
        }

        static int getSecondaryValue(SingleTestDetailModel.TestBuilder testBuilder) {
            return testBuilder.secondaryValue;
        }

        public SingleTestDetailModel.TestBuilder addCategoryName(@NonNull String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public SingleTestDetailModel.TestBuilder addDesc(@NonNull String desc) {
            this.desc = desc;
            return this;
        }

        public SingleTestDetailModel.TestBuilder addName(@NonNull String name) {
            this.name = name;
            return this;
        }

        /**
         * An int cannot be null, so the id stays 0 if this method is never called.
         */
        public SingleTestDetailModel.TestBuilder addTestImageDrawableId(@NonNull int imageDrawableId) {
            this.imageDrawableId = imageDrawableId;
            return this;
        }

        /**
         * Each call creates a new model from the builder's current values, so one builder can
         * produce several models, and later builder changes do not affect models already built.
         */
        public SingleTestDetailModel build() {
            return new SingleTestDetailModel(this);
        }
    }
}
