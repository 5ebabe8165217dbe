/*
 * Pages PrpdRiskLimit rows matching three caller-supplied LIKE patterns, taken in the order clause
 * code, risk code, limit code, as the method name lists them.
 */
package ralbero.basic.repository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;

import ralbero.basic.model.PrpdRiskLimit;

public interface PrpdRiskLimitRepos extends JpaRepository<PrpdRiskLimit, String> {

    Page<PrpdRiskLimit> findByClauseCodeLikeAndRiskCodeLikeAndLimitCodeLike(String clauseCode, String riskCode, String limitCode, Pageable pageable);
}
