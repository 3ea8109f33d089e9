package app.filter;

import app.choices.ChoiceItem;

/**
 * A rule pairs a test with a change; modify returns the item to use afterwards.
 */
public interface ItemModifierRule {
    /**
     * 이 규칙이 해당 아이템에 적용 가능한지 확인합니다.
     */
    boolean matches(ChoiceItem item);
    
    /**
     * 아이템을 수정합니다.
     * @param item 원본 아이템
     * @return 변경된 아이템
     */
    ChoiceItem modify(ChoiceItem item);
}
