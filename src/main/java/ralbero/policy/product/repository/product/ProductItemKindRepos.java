/*
 * Repository for ProductItemKind rows filtered by risk code and delete flag, plus a native query
 * that gathers basic risk data for several risk codes at once.
 */
package ralbero.policy.product.repository.product;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;

import ralbero.policy.product.model.product.ProductItemKind;

public interface ProductItemKindRepos extends JpaRepository<ProductItemKind, String> {

    List<ProductItemKind> findByRiskCodeAndIsDelete(String riskCode, Boolean isDelete);

    /**
     * 险种及其条款、标的、险别、限额、特约的基础数据，险种左连接其余各表
     */
    @Query(value = "select r.risk_code, r.riskcname, c.clause_code, c.clausecname, i.item_code, i.itemcname,"
            + " k.kind_code, k.kind_name, l.limit_fee, e.engage_code, e.engagecname"
            + " from prpd_risk r"
            + " left join prpd_risk_clause c on c.risk_code = r.risk_code"
            + " left join prpd_risk_item i on i.risk_code = r.risk_code"
            + " left join prpd_risk_clause_kind k on k.clause_code = c.clause_code"
            + " left join prpd_risk_limit l on l.risk_code = r.risk_code and l.clause_code = c.clause_code"
            + " left join prpd_risk_engage e on e.risk_code = r.risk_code"
            + " where r.risk_code in (:riskCodes)", nativeQuery = true)
    List<Object[]> findBasicData(@Param("riskCodes") List riskCodes);
}
