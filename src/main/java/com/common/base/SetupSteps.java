package com.common.base;

// A screen's setup steps, which its base class runs in this order right after super.onCreate.
interface SetupSteps {

    void init();

    void findViewById();

    void initView();

    void loadData();

    void setListener();

    default void runSetupSteps() {
        init();
        findViewById();
        initView();
        loadData();
        setListener();
    }
}
