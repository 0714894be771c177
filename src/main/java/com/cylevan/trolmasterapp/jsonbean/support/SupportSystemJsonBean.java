package com.cylevan.trolmasterapp.jsonbean.support;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the system design (type 1 environment, 2 irrigation) with its answers, built by
 * SystemFragment from the generator's rows and passed on in a Bundle.
 */
public class SupportSystemJsonBean implements Serializable {

    private int id;
    private String question;
    private int type;
    private List<Answer> answerList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<Answer> getAnswerList() {
        return answerList;
    }

    public void setAnswerList(List<Answer> answerList) {
        this.answerList = answerList;
    }

    /**
     * One answer. content is the recommendation it leads to, e.g. "Check wiring(guide)": link is
     * the part in brackets and value the rest; all three are null for an answer that recommends
     * nothing.
     */
    public static class Answer implements Serializable {
        private String answer;
        private String content;
        private String link;
        private String value;

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLink() {
            return link;
        }

        public void setLink(String link) {
            this.link = link;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
