/*
 * Both strings are null when their keys are absent.
 */
package com.meizu.store.net.response.product;

/**
 * One question and its answer (templateData.faqs).
 */
public class ProductDetailQA {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
